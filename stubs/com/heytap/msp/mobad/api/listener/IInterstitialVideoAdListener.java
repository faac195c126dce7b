// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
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
