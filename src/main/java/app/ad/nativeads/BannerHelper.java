/*
 * Loads banner ads from the configured banner_pos_id list into the shared OppoAd's
 * bannerContainer, one placement ID at a time, starting at a given index. loadBannerAt picks the
 * ID, makes the container visible and calls loadBanner on the UI thread. loadBanner builds a
 * BannerAd, attaches its view and starts the load. A coded failure destroys that ad and calls
 * loadBannerAt with the next index, so slots are tried in order until one works or the list runs
 * out, which clears isShowBanner. Listener callbacks keep OppoAd's isShowBanner and isBannerClose
 * flags and report events through its listeners.
 */
package app.ad.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.velsavex.ad.oppo.OppoAd;
import com.velsavex.configs.AdEventConfig;

import org.json.JSONArray;
import org.json.JSONException;

import base.ads.config.AdSettings;
import base.ads.util.AdLogger;

public class BannerHelper {

    /**
     * Index of the slot being tried; the failure callback reads this field, not a captured copy,
     * to pick the next slot.
     */
    public int position = 0;
    public OppoAd oppoAd = null;
    public Activity activity = null;

    public void loadBannerAt(int position) {
        this.position = position;

        try {
            JSONArray banner_pos_array = AdSettings.getJSONArray("banner_pos_id");
            AdLogger.log( AdSettings.appConfig.adName, this.position + ":Native: Banner广告 >>>> banner_pos_id " + banner_pos_array.length());
            // Example: with three IDs, position 2 loads the third ID, while position 3 fails this
            // check and ends the chain with isShowBanner false.
            if (banner_pos_array.length() > position) {
                // The cast throws if an entry is not a string. The outer catch logs that and clears
                // isShowBanner, as it does for a missing list.
                String bannerPosId = (String) banner_pos_array.get(this.position);
                AdLogger.log( AdSettings.appConfig.adName, "doRestart:>>>>Banner广告 banner_pos_id：" + bannerPosId);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (oppoAd.bannerContainer != null) oppoAd.bannerContainer.setVisibility(View.VISIBLE);
                    }
                });
                // Posted after the visibility change, so the container is visible before the ad
                // view is added. A JSONException here is thrown later on the UI thread, outside
                // the outer try, so it is only printed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            loadBanner(bannerPosId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {


                oppoAd.isShowBanner = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            oppoAd.isShowBanner = false;
        }


    }


    public BannerAd bannerAd = null;
    /**
     * Creates a fresh BannerAd for every attempt and replaces the field. A failed ad is destroyed
     * and its view removed from the container before the next attempt.
     */
    public void loadBanner(final String bannerPosId) throws JSONException {
        bannerAd = new BannerAd(activity, bannerPosId);
        AdLogger.log(AdSettings.appConfig.adName, this.position + ":Banner广告 >>>> banner_pos_id " + bannerPosId);
        bannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_request_success, AdEventConfig.banner_request_success);
            }

            @Override
            public void onAdShow() {

                // Only an actual show sets isShowBanner; onAdReady reports the request but leaves
                // the flag alone.
                oppoAd.isShowBanner = true;

                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_success, AdEventConfig.banner_show_success);
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);
            }

            @Override
            public void onAdClose() {
                oppoAd.isShowBanner = false;
                oppoAd.isBannerClose=true;
                AdLogger.log( AdSettings.appConfig.adName, "默认banner  onAdClose ");
            }

            @Override
            public void onAdFailed(int i, String s) {
                AdLogger.log( AdSettings.appConfig.adName, position + ":Banner广告 >>>> onAdFailed " + s);
                oppoAd.isShowBanner = false;
                bannerAd.destroyAd();
                oppoAd.bannerContainer.removeView(bannerAd.getAdView());

                // 加载下一个广告位
                loadBannerAt(position + 1);
                // Reported after the next slot has been started, carrying this slot's ID, error
                // code and message.
                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_error, AdEventConfig.banner_show_error + "adId=" + bannerPosId + "code" + i + "msg" + s);
            }

            @Override
            public void onAdFailed(String s) {
                // This failure form only clears the flag and does not move on to the next slot.
                AdLogger.log( AdSettings.appConfig.adName, position + ":Banner广告 2222222 onAdFailed " + s);
                oppoAd.isShowBanner = false;
            }

            @Override
            public void onAdClick() {
                oppoAd.isShowBanner = false;

                oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_click_success, AdEventConfig.banner_click_success);
            }
        });

        View adView = bannerAd.getAdView();
        if (adView != null) {
            // The view is full width, wrap height and aligned to the bottom of the container, and
            // it is added before loadAd. If getAdView returns null, the load still runs with
            // nothing attached.
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            oppoAd.bannerContainer.addView(adView,layoutparams);
        }
        bannerAd.loadAd();
    }


    public BannerHelper(Activity activity, OppoAd oppoAd, int position) {
        this.position = position;
        this.activity = activity;
        this.oppoAd = oppoAd;
    }
}
