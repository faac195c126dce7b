package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the outside ad SDK (no registry serves it): full-screen video callbacks.
 */
public interface IInterstitialVideoAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoPlayComplete();

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);
}
