package com.ixtavio.cmn.an.transactivity.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a TransActivity that hands its onCreate and finish to the given callback. The callback
 * waits here, under the id the intent carries, until the activity takes it.
 */
public class TransActivityLauncher {

    static final String EXTRA_ID = "trans_activity_callback_id";

    private static final Map<Integer, TransActivityCallback> CALLBACKS = new HashMap<>();
    private static int lastId;

    /**
     * start and take share the class lock, which guards both the map and the counter.
     */
    public static synchronized void start(Context context, TransActivityCallback callback) {
        // Ids start at 1, so the 0 that a missing extra reads as never matches.
        int id = ++lastId;
        // The entry stays until a TransActivity takes it. If the activity never starts, the
        // callback stays held here.
        CALLBACKS.put(id, callback);
        Intent intent = new Intent(context, TransActivity.class).putExtra(EXTRA_ID, id);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static synchronized TransActivityCallback take(int id) {
        return CALLBACKS.remove(id);
    }
}
