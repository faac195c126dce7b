package com.ixtavio.mobad.splash.view.listener;

/**
 * What the video player reports to the splash view.
 */
public interface SplashVideoListener {

    void onError(int errCode, String errMsg);

    /**
     * The player is ready, so the video view may be shown from here on.
     */
    void onPrepared();

    void onComplete();
}
