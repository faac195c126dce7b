package com.ixtavio.mobad.ad.callback;

/**
 * Hears an interstitial ad: ready after its load, failed, shown, closed and dismissed.
 */
public interface AdCallback {

    /**
     * Called only after the ad's setup returned true; see BaseInterstitialAd.invokeCallable.
     */
    void onAdReady();

    void onAdFail(int code, String msg);

    void onAdShow();

    void onAdClose();

    void onAdDismiss();
}
