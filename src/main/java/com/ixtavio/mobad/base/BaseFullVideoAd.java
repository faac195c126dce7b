package com.ixtavio.mobad.base;

import com.ixtavio.mobad.ad.callback.FullVideoCallback;

/**
 * Base of the full-screen video ads: interstitial ads whose caller also hears the video's end,
 * through the FullVideoCallback the subclass keeps.
 */
public abstract class BaseFullVideoAd extends BaseInterstitialAd {

    public BaseFullVideoAd(int appFrom, FullVideoCallback callback) {
        super(appFrom, callback);
    }
}
