/*
 * Opens the app's private preferences file and writes longs through one shared editor. init must
 * run before putLong, or editor is still null.
 */
package base.ads.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad platform's preferences.
 */
public class SpUtil {
    public static SharedPreferences preferences = null;
    public static SharedPreferences.Editor editor = null;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static void putLong(String key, long value) {
        // commit writes to disk before it returns.
        editor.putLong(key, value).commit();
    }
}
