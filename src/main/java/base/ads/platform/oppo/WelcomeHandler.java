/*
 * Closes the welcome dialog on the main thread whenever a message arrives.
 */
package base.ads.platform.oppo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Dismisses the welcome dialog when its message arrives.
 */
public class WelcomeHandler extends Handler {
    public final WelcomeDialog dialog;

    public WelcomeHandler(WelcomeDialog dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message after the dialog is gone, or a second message, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
