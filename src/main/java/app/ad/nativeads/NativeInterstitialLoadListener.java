/*
 * Receives the result of a native interstitial request. In preload mode it only records a valid ad
 * as loaded; otherwise it shows the first valid ad through the controller. On an empty or failed
 * result outside preload, it closes the interstitial and asks oppoAd for the next attempt,
 * choosing the noble or plain variant by controller.noble. A failed preload retries the preload in
 * the same way.
 */
package app.ad.nativeads;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.velsavex.configs.AdEventConfig;

import base.ads.util.AdLogger;
import base.ads.config.AdSettings;

import java.util.List;

public class NativeInterstitialLoadListener implements INativeAdvanceLoadListener {
    public final String adId;
    public final NativeInterstitialController controller;

    public NativeInterstitialLoadListener(NativeInterstitialController controller, String adId) {
        this.controller = controller;
        this.adId = adId;
    }

    @Override
    public void onAdSuccess(List<INativeAdvanceData> list) {
        // The success event is reported even when the list is empty or the ad is invalid.
        controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request_success, AdEventConfig.native_intersititial_request_success);

        // An empty result in preload mode just returns, with no retry and isLoaded unchanged.
        if (list == null || list.size() <= 0) {
            if (!controller.preloadOnly) {
                controller.closeInterstitial();
                if (controller.noble) {
                    controller.oppoAd.showNobleInterstitialAd(controller.attempt + 1);
                } else {
                    controller.oppoAd.showNativeInterstitialAd(controller.attempt + 1);
                }
            }
            return;
        }

        controller.nativeAd = list.get(0);
        // An invalid first ad does not set isLoaded; while showing it fails the attempt, so the
        // next one is tried.
        if (controller.nativeAd == null || !controller.nativeAd.isAdValid()) {
            if (!controller.preloadOnly) {
                onAdFailed(-1, "invalid ad");
            }
            return;
        }

        // isLoaded marks a valid ad on the controller in both modes; only the show step depends on
        // preloadOnly.
        controller.isLoaded = true;
        if (controller.preloadOnly) {
            AdLogger.log(AdSettings.appConfig.adName, "当前制作预加载，不做显示逻辑！");
            return;
        }

        controller.showInterstitial();
    }

    @Override
    public void onAdFailed(int ret, String msg) {
        //如果是预加载在预加载，如果是显示就显示
        if (!controller.preloadOnly) {
            controller.closeInterstitial();
            if (controller.noble) {
                controller.oppoAd.showNobleInterstitialAd(controller.attempt + 1);
            } else {
                controller.oppoAd.showNativeInterstitialAd(controller.attempt + 1);
            }
        } else {
            if (controller.noble) {
                controller.oppoAd.preLoadNobleNativeIntersitialAd(controller.attempt + 1);
            } else {
                controller.oppoAd.preLoadNativeIntersitialAd(controller.attempt + 1);
            }
        }
        // These are cleared after the next attempt has been requested, so any value that call set
        // on isLoaded is overwritten with false.
        controller.isLoaded = false;
        controller.oppoAd.bool = false;
        AdLogger.log(AdSettings.appConfig.adName, "NativeIntersitialAd onAdFailed   原生插屏广告失败 code+" + (controller.attempt + 1));

        controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request_error, AdEventConfig.native_intersititial_request_error + "adId" + adId + "code+" + ret + "mssage=" + msg);
    }
}
