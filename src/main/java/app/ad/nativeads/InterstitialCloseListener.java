/*
 * Handles a click on the native interstitial's close control. It closes the interstitial through
 * the controller, reports a close event and clears the shown flag. It then reshows a banner when
 * that setting is positive, and increments a global close counter.
 */
package app.ad.nativeads;

import android.view.View;

import com.velsavex.configs.AdEventConfig;

import base.ads.util.AdLogger;
import base.ads.config.AdSettings;

public class InterstitialCloseListener implements View.OnClickListener {
    public final NativeInterstitialController controller;

    public InterstitialCloseListener(NativeInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // A failure while closing is only printed, so the event report, flag reset and banner
        // logic below still run.
        try {
            controller.closeInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //上报原生插屏关闭事件
        controller.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_close, AdEventConfig.native_intersititial_close);
        controller.oppoAd.isShowInterstitial = false;
        AdLogger.log(AdSettings.appConfig.adName, "原生插屏广告关闭::" + AdSettings.getInt("is_Over_Ban"));
        if (AdSettings.getInt("is_Over_Ban") > 0) {
            controller.oppoAd.showBanner("{'location':'" + controller.oppoAd._location + "','isTimeRefresh':false}");
        }
        AdSettings.interstitialCloseCount++;
    }
}
