/*
 * Writes a message to the Android log at info level.
 */
package base.ads.util;

import android.util.Log;

public class AdLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
