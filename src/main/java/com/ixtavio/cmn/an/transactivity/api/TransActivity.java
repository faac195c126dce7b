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
        callback = TransActivityLauncher.take(getIntent().getIntExtra(TransActivityLauncher.EXTRA_ID, 0));
        callback.onCreate(this, savedInstanceState);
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
        callback.finish(this);
    }
}
