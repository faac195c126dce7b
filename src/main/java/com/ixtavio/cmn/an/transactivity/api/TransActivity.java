package com.ixtavio.cmn.an.transactivity.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * The transparent activity TransActivityLauncher starts: it hands its onCreate and its finish to
 * the launcher's callback.
 */
public class TransActivity extends Activity {

    private TransActivityCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // take removes the callback from the launcher, so only one activity ever receives it. A
        // missing extra reads as 0, which no id uses.
        callback = TransActivityLauncher.take(getIntent().getIntExtra(TransActivityLauncher.EXTRA_ID, 0));
        // Created again by the system (after a rotation, say), it finds its callback taken and ends.
        if (callback == null) {
            // The callback is null here, so super.finish is called directly and the callback is
            // skipped.
            super.finish();
            return;
        }
        callback.onCreate(this, savedInstanceState);
    }

    /**
     * Showing nothing of its own, the activity gains focus only once what the callback showed over
     * it, a dialog or a screen of its own, has gone: its work is over, so it ends.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            finish();
        }
    }

    /**
     * The callback hears the first finish only, so it may call finish itself.
     */
    @Override
    public void finish() {
        if (isFinishing()) {
            return;
        }
        super.finish();
        // super.finish runs first, so isFinishing is already true if the callback calls finish
        // again.
        callback.finish(this);
    }
}
