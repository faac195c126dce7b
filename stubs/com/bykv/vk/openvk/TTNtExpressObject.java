// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * An interstitial express ad: render makes its view, show puts that view in a dialog where a
 * click on it is an ad click and the close button dismisses it.
 */
public class TTNtExpressObject extends TTNtObject {

    private final Context context;
    private final VfSlot slot;
    private NtInteractionListener listener;
    private View view;
    private Dialog dialog;

    public TTNtExpressObject(Context context, VfSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(NtInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(context);
            text.setText("Interstitial ad of " + slot.codeId);
            text.setOnClickListener(v -> listener.onClicked(v, getInteractionType()));
            view = text;
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = AdDialog.show(activity, view, () -> listener.onShow(view, getInteractionType()), () -> listener.onDismiss());
    }

    /**
     * A showing ad is dismissed.
     */
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface NtInteractionListener {
        void onClicked(View view, int type);

        void onDismiss();

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onShow(View view, int type);
    }
}
