package com.ixtavio.mobad.pangolin;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: at once when called there, else posted to the main looper.
 */
class MainThreadRunner {

    static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A new Handler is made for each post. Off the main thread, the runnable runs later,
            // after this returns.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
