package com.ixtavio.cmn.an.transactivity.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * What runs in the transparent activity that TransActivityLauncher starts: it hears the
 * activity's onCreate and its finish. Both do nothing unless overridden.
 */
public abstract class TransActivityCallback {

    /**
     * Called once, after the activity's super.onCreate.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Called once, after the activity has started finishing.
     */
    public void finish(Activity activity) {
    }
}
