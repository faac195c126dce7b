package com.ixtavio.mobad.base;

import com.ixtavio.mobad.ad.request.AdRequestParams;

import java.util.concurrent.Callable;

/**
 * Base of the reward video ads. It hands each notification to the listener of the caller's
 * AdRequestParams, and none once the ad is destroyed.
 */
public abstract class BaseRewardVideoAd {

    /**
     * Protected so subclasses can compare getState against them. The state starts at 0, before any
     * load.
     */
    protected static final int STATE_LOADED = 2;
    protected static final int STATE_DESTROYED = 5;

    private final AdRequestParams.Listener listener;
    /**
     * 0 until the ad loads or is destroyed. destroy sets 5, and nothing here sets it back.
     */
    private int state;

    /**
     * orientation is the screen orientation the caller asks for; nothing here reads it.
     */
    public BaseRewardVideoAd(int orientation, AdRequestParams requestParams) {
        // Only the listener is kept. A null requestParams throws here.
        this.listener = requestParams.listener;
    }

    public abstract boolean loadAd(String requestId);

    public abstract boolean showAd(boolean loudSpeaker);

    public abstract boolean isReady();

    public abstract int getEcpm();

    public void destroy() {
        state = STATE_DESTROYED;
    }

    protected int getState() {
        return state;
    }

    /**
     * Runs the setup of a loaded ad. Once it returns true the ad is loaded (state 2) and the
     * caller hears it; a setup that throws is a failure.
     */
    protected void notifyLoadSuccess(Callable<Boolean> setup) {
        // A destroyed ad runs no setup and reports nothing.
        if (state == STATE_DESTROYED) {
            return;
        }
        try {
            // When setup returns false, the state is unchanged and the listener hears nothing.
            if (setup.call()) {
                state = STATE_LOADED;
                listener.onLoadSuccess();
            }
        } catch (Exception e) {
            // -1 is the general failure code. getMessage may be null.
            notifyLoadFailed(-1, e.getMessage());
        }
    }

    protected void notifyLoadFailed(int code, String msg) {
        // This notifier and the ones below drop the event once the ad is destroyed. Otherwise they
        // fire in any state, even before a load.
        if (state != STATE_DESTROYED) {
            listener.onLoadFailed(code, msg);
        }
    }

    protected void notifyShow() {
        if (state != STATE_DESTROYED) {
            listener.onShow();
        }
    }

    protected void notifyClick(long extra) {
        if (state != STATE_DESTROYED) {
            listener.onClick(extra);
        }
    }

    protected void notifyReward(Object[] data) {
        if (state != STATE_DESTROYED) {
            // The array is passed as the varargs, so the listener receives these same elements.
            listener.onReward(data);
        }
    }

    protected void notifyVideoComplete() {
        if (state != STATE_DESTROYED) {
            listener.onVideoComplete();
        }
    }

    protected void notifyPlayError(String msg) {
        if (state != STATE_DESTROYED) {
            listener.onPlayError(msg);
        }
    }

    protected void notifyClose(long extra) {
        if (state != STATE_DESTROYED) {
            listener.onClose(extra);
        }
    }

    protected void notifyDismissed() {
        if (state != STATE_DESTROYED) {
            listener.onDismissed();
        }
    }
}
