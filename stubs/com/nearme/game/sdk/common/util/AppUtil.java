// Stand-in for the outside game-center SDK (com.nearme.game.sdk), which no registry serves: not its code.
package com.nearme.game.sdk.common.util;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the outside game-center SDK (no registry serves it). Ends the game by finishing its
 * activities; the process itself is left running.
 */
public class AppUtil {
    public static void exitGameProcess(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
