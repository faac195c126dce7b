package com.ixtavio.mobad.service;

import android.content.Context;

/**
 * Context helpers of the ad service.
 */
public class ContextHelper {

    /**
     * The application context of the given one, or the given one when it has none.
     */
    public static Context getAppContext(Context context) {
        // Falls back to the given context when this is null, so a non-null input never gives null.
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }
}
