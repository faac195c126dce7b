package app.ad.nativeads;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.velsavex.configs.AdEventConfig;

import base.ads.util.AdLogger;
import base.ads.config.AdSettings;

import java.util.List;

/**
 * Load callback for a native interstitial that either only preloads or shows the ad as soon as it
 * loads.
 */
public class NativeInterstitialLoadListener implements INativeAdvanceLoadListener {
    public final String adId;
    public final NativeInterstitialController outer;

    public NativeInterstitialLoadListener(NativeInterstitialController outer, String adId) {
        this.outer = outer;
        this.adId = adId;
    }

    @Override
    public void onAdSuccess(List list) {
        outer.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request_success, AdEventConfig.native_intersititial_request_success);

        // An empty result while showing closes the interstitial and tries the next attempt; while
        // preloading it does nothing and leaves isLoaded unchanged.
        if (list == null || list.size() <= 0) {
            if (!outer.preloadOnly) {
                outer.closeInterstitial();
                if (outer.noble) {
                    outer.oppoAd.showNobleInterstitialAd(outer.attempt + 1);
                } else {
                    outer.oppoAd.showNativeInterstitialAd(outer.attempt + 1);
                }
            }
            return;
        }

        outer.nativeAd = (INativeAdvanceData) list.get(0);
        // An invalid first ad leaves isLoaded false; while showing it fails the attempt, so the
        // next one is tried.
        if (outer.nativeAd == null || !outer.nativeAd.isAdValid()) {
            if (!outer.preloadOnly) {
                onAdFailed(-1, "invalid ad");
            }
            return;
        }

        // isLoaded is set before the preload check so a later show can use the ad that was
        // preloaded.
        outer.isLoaded = true;
        if (outer.preloadOnly) {
            AdLogger.log(AdSettings.appConfig.adName, "当前制作预加载，不做显示逻辑！");
            return;
        }

        outer.showInterstitial();
    }

    @Override
    public void onAdFailed(int ret, String msg) {
        //如果是预加载在预加载，如果是显示就显示
        if (!outer.preloadOnly) {
            outer.closeInterstitial();
            if (outer.noble) {
                outer.oppoAd.showNobleInterstitialAd(outer.attempt + 1);
            } else {
                outer.oppoAd.showNativeInterstitialAd(outer.attempt + 1);
            }
        } else {
            if (outer.noble) {
                outer.oppoAd.preLoadNobleNativeIntersitialAd(outer.attempt + 1);
            } else {
                outer.oppoAd.preLoadNativeIntersitialAd(outer.attempt + 1);
            }
        }
        outer.isLoaded = false;
        outer.oppoAd.bool = false;
        AdLogger.log(AdSettings.appConfig.adName, "NativeIntersitialAd onAdFailed   原生插屏广告失败 code+" + (outer.attempt + 1));

        outer.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request_error, AdEventConfig.native_intersititial_request_error + "adId" + adId + "code+" + ret + "mssage=" + msg);
    }
}
