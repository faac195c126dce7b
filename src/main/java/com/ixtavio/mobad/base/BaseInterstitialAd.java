package com.ixtavio.mobad.base;

import android.app.Activity;

import com.ixtavio.mobad.ad.callback.AdCallback;

import java.util.concurrent.Callable;

/**
 * Base of the interstitial ads. It hands each notification to the caller's AdCallback, and none
 * once the ad is destroyed.
 */
public abstract class BaseInterstitialAd {

    /**
     * Only 0 (new), 2 and 5 are set here. Subclasses read the status through getStatus.
     */
    private static final int STATUS_LOADED = 2;
    protected static final int STATUS_DESTROYED = 5;

    private final AdCallback callback;
    /**
     * Starts at 0, before any load. destroy sets 5, and nothing here sets it back.
     */
    private int status;

    /**
     * appFrom tells which app asked for the ad; nothing here reads it.
     */
    public BaseInterstitialAd(int appFrom, AdCallback callback) {
        this.callback = callback;
    }

    public abstract boolean loadAd(String requestId);

    public abstract boolean showAd(Activity activity);

    public abstract int getType();

    public void destroy() {
        status = STATUS_DESTROYED;
    }

    protected int getStatus() {
        return status;
    }

    /**
     * Runs the setup of a loaded ad. Once it returns true the ad is loaded and the caller hears
     * that it is ready; a setup that throws is a failure.
     */
    protected void invokeCallable(Callable<Boolean> setup) {
        // A destroyed ad runs no setup and reports nothing.
        if (status == STATUS_DESTROYED) {
            return;
        }
        try {
            // When setup returns false, the status is unchanged and the caller hears nothing.
            if (setup.call()) {
                status = STATUS_LOADED;
                callback.onAdReady();
            }
        } catch (Exception e) {
            // -1 is the general failure code. getMessage may be null.
            notifyFail(-1, e.getMessage());
        }
    }

    protected void notifyFail(int code, String msg) {
        // This notifier and the ones below drop the event once the ad is destroyed. Otherwise they
        // fire in any status, even before a load.
        if (status != STATUS_DESTROYED) {
            callback.onAdFail(code, msg);
        }
    }

    protected void notifyShown() {
        if (status != STATUS_DESTROYED) {
            callback.onAdShow();
        }
    }

    protected void closeAd() {
        if (status != STATUS_DESTROYED) {
            callback.onAdClose();
        }
    }

    protected void dismissAd() {
        if (status != STATUS_DESTROYED) {
            callback.onAdDismiss();
        }
    }
}
