// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/**
 * Stand-in for the outside ad SDK (no registry serves it): a full-screen video, shown as a dialog
 * that plays for VIDEO_MILLIS.
 */
public class InterstitialVideoAd extends StubAd {
    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd() {
        if (showDialog("Video " + posId)) {
            listener.onAdShow();
            handler.postDelayed(listener::onVideoPlayComplete, VIDEO_MILLIS);
        }
    }

    @Override
    void onFilled() {
        listener.onAdReady();
    }

    @Override
    void onNoFill(int code, String msg) {
        listener.onAdFailed(code, msg);
    }

    @Override
    void onClick() {
        listener.onAdClick();
    }

    @Override
    void onClosed() {
        handler.removeCallbacksAndMessages(null);
        listener.onAdClose();
    }
}
