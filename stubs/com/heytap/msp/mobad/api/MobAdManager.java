// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the outside ad SDK (no registry serves it): its entry point. No network: every ad
 * is made here, and a placement fails only when it is in NO_FILL or the SDK is not initialised.
 */
public class MobAdManager {
    /**
     * Placement ids that get no fill. A test or an example fills it to make the fallbacks run.
     */
    public static final Set<String> NO_FILL = new HashSet<>();

    private static final MobAdManager INSTANCE = new MobAdManager();

    public String appId;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        this.appId = appId;
    }

    /**
     * Returns why a load on the placement fails, or null when it is filled.
     */
    public String loadError(String posId) {
        if (appId == null) {
            return "sdk not init";
        }
        return NO_FILL.contains(posId) ? "no fill: " + posId : null;
    }
}
