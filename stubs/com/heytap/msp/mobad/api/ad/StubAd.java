// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

/**
 * Stand-in for the outside ad SDK (no registry serves it): what its ad types share. A load answers
 * on the main looper; a shown ad is a plain full-screen dialog whose text takes the click and whose
 * close button (or back) closes it. A video ad plays for VIDEO_MILLIS.
 */
abstract class StubAd {
    static final int NO_FILL_CODE = 40100;
    static final long VIDEO_MILLIS = 5000L;

    final Handler handler = new Handler(Looper.getMainLooper());
    final Context context;
    final String posId;
    boolean loaded;
    Dialog dialog;

    StubAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /**
     * Answers on the main looper: onFilled, or onNoFill with the reason.
     */
    void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String error = MobAdManager.getInstance().loadError(posId);
                loaded = error == null;
                if (loaded) {
                    onFilled();
                } else {
                    onNoFill(NO_FILL_CODE, error);
                }
            }
        });
    }

    abstract void onFilled();

    abstract void onNoFill(int code, String msg);

    void onClick() {
    }

    void onClosed() {
    }

    /**
     * Shows the loaded ad once, as a dialog; false when nothing is loaded.
     */
    boolean showDialog(String text) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setGravity(Gravity.END);
        layout.addView(close);
        TextView content = new TextView(context);
        content.setText(text);
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.CENTER);
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            onClosed();
        });
        close.setOnClickListener(v -> dialog.dismiss());
        content.setOnClickListener(v -> onClick());
        dialog.show();
        return true;
    }

    /**
     * Takes the dialog away without a close callback.
     */
    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
