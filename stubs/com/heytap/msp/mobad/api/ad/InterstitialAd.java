// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Stand-in for the outside ad SDK (no registry serves it): an interstitial, shown as a dialog.
 */
public class InterstitialAd extends StubAd {
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        super(activity, posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd() {
        if (showDialog("Ad " + posId)) {
            listener.onAdShow();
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
        listener.onAdClose();
    }
}
