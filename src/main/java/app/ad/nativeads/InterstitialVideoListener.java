/*
 * Listener for the interstitial video ad kept by InterstitialVideoHolder, which it updates
 * together with the shared OppoAd. Readiness is tracked twice, in holder.isReady and
 * oppoAd.interstitialVideoAdIsReady, and both are set on ready. A show clears only the OppoAd flag
 * and a failure only the holder's. After a close or a completed playback it calls loadAd on the
 * holder's ad again, so a new video can become ready.
 */
package app.ad.nativeads;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.velsavex.configs.AdEventConfig;

import base.ads.config.AdSettings;
import base.ads.util.AdLogger;

/**
 * 插屏视频 侦听器
 */
public class InterstitialVideoListener implements IInterstitialVideoAdListener {
    public final InterstitialVideoHolder holder;
    public final String adId;

    public InterstitialVideoListener(InterstitialVideoHolder holder, String adId) {
        this.holder = holder;
        this.adId = adId;
    }

    /**
     * The platform's ready flag is cleared on show, because a shown video cannot be played again.
     */
    @Override
    public void onAdShow() {
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_show_success, AdEventConfig.intersititial_video_show_success);
        holder.oppoAd.interstitialVideoAdIsReady = false;
        AdLogger.log( AdSettings.appConfig.adName, "插屏视频  onAdShow");
        holder.oppoAd.insertVideoIsPlayIng = true;
    }

    @Override
    public void onAdClick() {
        // Click, failure and completion all clear isExitGameFullScreen; show and close leave it.
        holder.oppoAd.isExitGameFullScreen = false;
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_click_success, AdEventConfig.intersititial_video_click_success);
        AdLogger.log( AdSettings.appConfig.adName, "插屏视频  onAdClick  ");
    }

    @Override
    public void onAdClose() {
        AdLogger.log( AdSettings.appConfig.adName, "插屏视频  onAdClose");
        // The close reload is posted to the UI thread, unlike the completion reload below, which
        // runs on the callback's thread.
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.interstitialVideoAd.loadAd();
            }
        });
    }

    @Override
    public void onAdFailed(String s) {
        // Unlike the coded form below, this failure reports no event.
        holder.isReady = false;
        holder.oppoAd.isExitGameFullScreen = false;
        AdLogger.log( AdSettings.appConfig.adName, "插屏视频  onAdFailed   s:" + s);
    }

    @Override
    public void onAdFailed(int i, String s) {
        holder.isReady = false;
        holder.oppoAd.isExitGameFullScreen = false;
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_show_error, AdEventConfig.intersititial_video_show_error + "adid=" + adId + "code=" + i + "msg=" + s);
        AdLogger.log( AdSettings.appConfig.adName, "插屏视频  onAdFailed   s:" + s + "    i:" + i);
    }

    @Override
    public void onAdReady() {
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_request_success, AdEventConfig.intersititial_video_request_success);
        holder.isReady = true;
        AdLogger.log( AdSettings.appConfig.adName, "插屏视频  onAdReady");
        holder.oppoAd.interstitialVideoAdIsReady = true;
        // The ready time is only recorded when preLoadAd is set.
        if (holder.oppoAd.preLoadAd) {
            holder.oppoAd.interstitialVideoAdReadyTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onVideoPlayComplete() {
        holder.oppoAd.isExitGameFullScreen = false;
        holder.interstitialVideoAd.loadAd();
        AdLogger.log( AdSettings.appConfig.adName, "请求加载视频广告");
    }
}
