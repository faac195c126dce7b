/*
 * Holds one full-screen video ad for a position. The fields are set first, then the ad is created
 * with an InterstitialVideoListener that refers back to this holder, and loading starts at once.
 */
package app.ad.nativeads;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.velsavex.ad.oppo.OppoAd;

/**
 * One full-screen video slot; it starts loading as it is made.
 */
public class InterstitialVideoHolder {
    public Activity activity = null;
    public OppoAd oppoAd = null;
    public int index = 0;
    public InterstitialVideoAd interstitialVideoAd = null;
    public boolean isReady = false;

    public InterstitialVideoHolder(Activity activity, OppoAd oppoAd, String posId, int index) {
        this.activity = activity;
        this.oppoAd = oppoAd;
        this.index = index;
        this.interstitialVideoAd = new InterstitialVideoAd(activity, posId, new InterstitialVideoListener(this, posId));
        this.interstitialVideoAd.loadAd();
    }
}
