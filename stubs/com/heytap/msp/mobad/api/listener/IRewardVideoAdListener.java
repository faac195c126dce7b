// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the outside ad SDK (no registry serves it): reward video callbacks.
 */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int code, String msg);

    void onAdFailed(String msg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long position);

    void onReward(Object... objs);

    void onAdClick(long position);

    void onLandingPageOpen();

    void onLandingPageClose();
}
