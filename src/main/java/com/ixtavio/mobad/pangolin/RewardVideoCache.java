package com.ixtavio.mobad.pangolin;

import com.bykv.vk.openvk.TTRdVideoObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds reward ads by key between showAd and the activity that shows them.
 */
class RewardVideoCache {

    private static final Map<String, TTRdVideoObject> ADS = new HashMap<>();

    static synchronized void put(String key, TTRdVideoObject ad) {
        // A second put under the same key replaces the ad held there.
        ADS.put(key, ad);
    }

    /**
     * Takes the ad out; null when none is held under key.
     */
    static synchronized TTRdVideoObject remove(String key) {
        // Removing on read means each held ad goes to one activity at most.
        return ADS.remove(key);
    }
}
