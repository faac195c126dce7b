// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows an ad's view in a dialog over the caller's activity, with a close button
 * (android.R.id.closeButton).
 */
final class AdDialog {

    static Dialog show(Activity activity, View content, Runnable onShow, Runnable onClose) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(content);
        Button close = new Button(activity);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
