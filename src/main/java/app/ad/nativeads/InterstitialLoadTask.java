/*
 * Runnable that creates one InterstitialAd for a placement ID, attaches a listener and starts the
 * load; the listener shows the ad as soon as it is ready. Callbacks update the shared OppoAd's
 * isShowInterstitial flag and report events. A coded failure calls back into InterstitialHelper
 * with the next index. Closing runs the after-close hook, re-shows the banner when is_Over_Ban is
 * positive and counts the close, and showing hides the banner.
 */
package app.ad.nativeads;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.velsavex.configs.AdEventConfig;

import base.ads.config.AdSettings;
import base.ads.util.AdLogger;

/**
 * 插屏加载广告 任务
 */
public class InterstitialLoadTask implements Runnable {
    /**
     * Supplies the activity, the shared OppoAd and the current index; the index is read when a
     * failure arrives.
     */
    public final InterstitialHelper helper;
    public final String placementId;

    public InterstitialLoadTask(InterstitialHelper helper, String placementId) {
        this.helper = helper;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        final InterstitialAd ad = new InterstitialAd(helper.activity, placementId);
        AdLogger.log( AdSettings.appConfig.adName, "默认插屏ID  2====>" + placementId);
        ad.setAdListener(new IInterstitialAdListener() {

            @Override
            public void onAdReady() {

                AdLogger.log( AdSettings.appConfig.adName, "默认插屏onAdReady");
                helper.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_request_success, AdEventConfig.intersititial_request_success);

                // Shown immediately on ready, so nothing is kept preloaded for later.
                ad.showAd();
                helper.oppoAd.isShowInterstitial = true;

            }

            @Override
            public void onAdFailed(int code, String msg) {

                // Reports the error, then retries with the next slot from the helper's current
                // position.
                helper.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error + "adId=" + placementId + "code" + code + "msg=" + msg);

                // 加载下一个广告位
                helper.showInterstitial(helper.position + 1);
            }

            @Override
            public void onAdFailed(String msg) {
                // This failure form only logs and does not advance to the next slot.
                AdLogger.log( AdSettings.appConfig.adName, "默认插屏onAdFailed  arg0:" + msg);
            }

            @Override
            public void onAdClose() {
                helper.oppoAd.isShowInterstitial = false;
                AdSettings.afterInterstitialClose(helper.activity);
                if (AdSettings.getInt("is_Over_Ban") > 0) {
                    // Example: with _location set to home, the argument is
                    // {'location':'home','isTimeRefresh':false}.
                    helper.oppoAd.showBanner("{'location':'" + helper.oppoAd._location + "','isTimeRefresh':false}");
                }
                AdSettings.interstitialCloseCount++;
            }

            @Override
            public void onAdClick() {

                helper.oppoAd.isShowInterstitial = false;
                helper.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_click_success, AdEventConfig.intersititial_click_success);
                helper.oppoAd.interstitialcount++;
                AdSettings.interstitialClickCount++;
            }

            @Override
            public void onAdShow() {

                helper.oppoAd.isShowInterstitial = true;
                helper.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                helper.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_show_success, AdEventConfig.intersititial_show_success);
                helper.oppoAd.hideBanner("");
            }
        });
        AdLogger.log( AdSettings.appConfig.adName, "默认插屏ID  2====3" + placementId);
        ad.loadAd();
    }
}
