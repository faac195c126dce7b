// Stand-in for the outside game-center SDK (com.nearme.game.sdk), which no registry serves: not its code.
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Stand-in for the outside game-center SDK (no registry serves it). The exit asks in a plain
 * dialog; the leisure page is a toast once init has run.
 */
public class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public String appSecret;
    public Context context;

    public static void init(String appSecret, Context context) {
        INSTANCE.appSecret = appSecret;
        INSTANCE.context = context;
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Asks whether to leave the game; a yes calls back exitGame.
     */
    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, which) -> callback.exitGame())
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void jumpLeisureSubject() {
        if (context != null) {
            Toast.makeText(context, "Game center", Toast.LENGTH_SHORT).show();
        }
    }
}
