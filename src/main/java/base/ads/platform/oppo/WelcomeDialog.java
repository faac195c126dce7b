package base.ads.platform.oppo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The welcome screen shown as the game starts. A message to its handler takes the screen's system
 * bars away, so the welcome fills the display.
 */
public class WelcomeDialog extends Dialog {
    public Handler handler;

    public WelcomeDialog(Context context, int layout) {
        // The full-screen theme already drops the title and status bars; the handler's message
        // also hides the navigation bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(layout);
        // Bound to the main looper, so the flags are set on the UI thread whatever thread sends
        // the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any message, whatever its what, does this. Immersive sticky lets a swipe show
                // the bars only briefly before they hide again.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        };
    }
}
