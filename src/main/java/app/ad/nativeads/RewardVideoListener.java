/*
 * Listener for the reward video kept by RewardVideoHolder; it turns playback callbacks into
 * success or failure reports under "Video" and into analytics events on the shared OppoAd.
 * holder.shouldReportNoAd gates the no-ad reports from load failures and is cleared once a reward
 * or a close arrives. The rewarded field is reset at play start and set on reward, and
 * onVideoPlayClose reads it to tell a finished watch from an early close. Both reward and close
 * queue a RewardLoadTask two seconds later.
 */
package app.ad.nativeads;

import android.os.Handler;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.velsavex.configs.AdEventConfig;

import base.ads.config.AdSettings;
import base.ads.util.AdLogger;

/**
 * 默认视频广告 侦听器
 */
public class RewardVideoListener implements IRewardVideoAdListener {
    public final RewardVideoHolder holder;
    public final String adId;
    // Whether the video playing now has rewarded; a close after the reward is no failure.
    public boolean rewarded = false;

    public RewardVideoListener(RewardVideoHolder holder, String adId) {
        this.holder = holder;
        this.adId = adId;
    }

    @Override
    public void onAdFailed(int i, String s) {
        // Load failures report no-ad only while shouldReportNoAd is set.
        if (holder.shouldReportNoAd) holder.oppoAd._iAdListeners.reportFailure("Video", "暂无视频广告");
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onAdFailed    i:" + i + "    s:" + s);
    }

    @Override
    public void onLandingPageOpen() {
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onLandingPageOpen");
    }

    @Override
    public void onReward(Object... objs) {
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onReward");
        // Cleared so later load failures no longer report no-ad.
        holder.shouldReportNoAd = false;
        rewarded = true;

        holder.oppoAd._iAdListeners.reportSuccess("Video");

        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_reward, AdEventConfig.video_reward);


        // The Handler is created inside the UI-thread runnable, so it binds to the main looper and
        // the delayed load runs there.
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 2秒后重新加载视频广告
                new Handler().postDelayed(new RewardLoadTask(holder), 2000L);
            }
        });
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onVideoPlayStart");
        // Reset per play, so a reward from an earlier video does not mark this one.
        rewarded = false;
    }

    @Override
    public void onAdFailed(String s) {
        if (holder.shouldReportNoAd) holder.oppoAd._iAdListeners.reportFailure("Video", "暂无视频广告");
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_request_error, AdEventConfig.video_request_error + "adId=" + adId + "msg=" + s);
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onAdFailed  s:" + s);
    }

    @Override
    public void onAdClick(long l) {
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_click_success, AdEventConfig.video_click_success);
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onAdClick    l:" + l);
    }

    @Override
    public void onLandingPageClose() {
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onLandingPageClose");
    }

    @Override
    public void onVideoPlayComplete() {
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onVideoPlayComplete");
    }

    @Override
    public void onAdSuccess() {
        holder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_request_success, AdEventConfig.video_request_success);
        AdLogger.log(AdSettings.appConfig.adName, "请求视频广告成功.");
        if (holder.oppoAd.preLoadAd) {
            holder.oppoAd.defaultVideoIsReadyTime = System.currentTimeMillis();
        }
    }

    /**
     * A close before the reward is reported as unfinished playback; any close queues a reload.
     */
    @Override
    public void onVideoPlayClose(long l) {
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onVideoPlayClose   l:" + l);
        // A rewarded play that is then closed queues two RewardLoadTasks, one from onReward and
        // one here.
        if (!rewarded) holder.oppoAd._iAdListeners.reportFailure("Video", "视频未播放完成！");
        holder.shouldReportNoAd = false;

        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 2秒后重新加载视频广告
                new Handler().postDelayed(new RewardLoadTask(holder), 2000L);
            }
        });
    }

    @Override
    public void onVideoPlayError(String s) {
        // Playback errors report no-ad regardless of shouldReportNoAd and queue no reload.
        holder.oppoAd._iAdListeners.reportFailure("Video", "暂无视频广告");
        AdLogger.log(AdSettings.appConfig.adName, "默认视频onVideoPlayError   s:" + s);
    }
}
