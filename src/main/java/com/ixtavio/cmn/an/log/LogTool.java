/*
 * Static wrappers that pass the tag and message straight to android.util.Log at debug, info or
 * warning level.
 */
package com.ixtavio.cmn.an.log;

import android.util.Log;

/**
 * Log helper over android.util.Log.
 */
public class LogTool {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The same as d.
     */
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * Also logs the throwable's stack trace.
     */
    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
