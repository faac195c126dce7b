package com.ixtavio.mobad.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers of the ad service.
 */
public class ThreadHelper {

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // Posted work runs after the main thread's current message, so it is not done when
            // this returns.
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
