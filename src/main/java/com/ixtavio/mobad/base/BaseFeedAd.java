package com.ixtavio.mobad.base;

import com.ixtavio.mobad.ad.feed.FeedAdParams;
import com.ixtavio.mobad.ad.nativead.NativeAdData;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the feed ads. It hands each answer to the listener of the caller's FeedAdParams, and
 * none once the ad is destroyed.
 */
public abstract class BaseFeedAd {

    private final FeedAdParams params;
    /**
     * Once set it stays set: nothing clears it, so every later answer is dropped.
     */
    private boolean destroyed;

    public BaseFeedAd(FeedAdParams params) {
        this.params = params;
    }

    public abstract boolean loadAd(String requestId);

    public abstract int getType();

    public void destroy() {
        destroyed = true;
    }

    protected void notifyFail(int code, String msg) {
        if (!destroyed) {
            params.listener.onAdFail(code, msg);
        }
    }

    /**
     * Runs the setup of the loaded list. Once it returns true the caller gets the ads; a setup
     * that throws is a failure.
     */
    protected void notifyListLoaded(Callable<Boolean> setup, List<? extends NativeAdData> ads) {
        // A destroyed ad skips the setup as well as the listener.
        if (destroyed) {
            return;
        }
        try {
            // When setup returns false, the listener hears nothing: neither loaded nor failed.
            if (setup.call()) {
                params.listener.onAdLoaded(ads);
            }
        } catch (Exception e) {
            // -1 is the general failure code. getMessage may be null.
            notifyFail(-1, e.getMessage());
        }
    }
}
