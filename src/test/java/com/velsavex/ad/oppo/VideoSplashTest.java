/*
 * Tests OppoAd's reward video, full-screen video, splash and expiry paths. initAll requests the
 * ads and idles 1.5 s so the loads answer. noFill, called before the loads answer, empties chosen
 * placements to drive the fall-through between slots and the fallbacks to the native interstitial
 * or the full-screen video.
 */
package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.ad.nativeads.R;
import app.ad.nativeads.RewardVideoListener;
import base.ads.config.AdSettings;
import base.ads.enums.AdVideoType;

public class VideoSplashTest extends PlatformTestBase {

    private void initAll() {
        ad.initNativeBanner();
        ad.initNativeInterstitial();
        idle(1500);
        events.clear();
    }

    private boolean nativeInterstitialShown() {
        return activity.findViewById(R.id.native_interstitial_title) != null;
    }

    /**
     * Five seconds lets the video play out, giving the success and the reward. After its dialog is
     * dismissed, a new reward video is loaded and ready in the first slot within two seconds.
     */
    @Test
    public void rewardVideoPlayedToTheEndRewardsThenReloads() {
        initAll();
        ad.showVideo();
        assertTrue(events.contains("video_show_success"));
        idle(5000);
        assertTrue(events.contains("success:Video"));
        assertTrue(events.contains("video_reward"));
        ShadowDialog.getLatestDialog().dismiss();
        idle(2000);
        assertTrue(events.contains("video_request_success"));
        assertTrue(ad.rewardVideoList.get(0).rewardVideoAd.isReady());
    }

    @Test
    public void rewardVideoClosedEarlyIsUnfinished() {
        initAll();
        ad.showVideo();
        idle(1000);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertTrue(events.contains("failure:Video:视频未播放完成！"));
        assertFalse(events.contains("success:Video"));
    }

    /**
     * A close that comes after onReward adds no failure, so events hold exactly the success and
     * the reward, in that order.
     */
    @Test
    public void rewardVideoClosedAfterItsRewardIsNoFailure() {
        initAll();
        RewardVideoListener listener = new RewardVideoListener(ad.rewardVideoList.get(0), "reward_video_1");
        listener.onVideoPlayStart();
        listener.onReward();
        listener.onVideoPlayClose(5000);
        assertEquals(Arrays.asList("success:Video", "video_reward"), events);
    }

    /**
     * Right after initNativeBanner no load has answered, so nothing is ready. The reward ids are
     * unfilled before the idle, so those loads come back empty and the next show reports
     * video_no_data.
     */
    @Test
    public void noReadyVideoWalksToTheEndAndReportsNone() {
        ad.initNativeBanner();
        ad.showVideo();
        assertTrue(events.contains("failure:Video:暂无视频广告"));

        noFill("reward_video_1", "reward_video_2");
        idle(1500);
        events.clear();
        ad.showVideo();
        assertTrue(events.contains("video_no_data"));
        assertTrue(events.contains("failure:Video:暂无视频广告"));
    }

    /**
     * full_video_1 is empty, so the second slot shows. Unfilling that slot before the dismiss
     * makes its reload empty. The next show then falls back to the native interstitial and empties
     * full_first_ad, so the fallback is used once.
     */
    @Test
    public void fullScreenVideoShowsOrFallsBackToNativeOnce() throws Exception {
        noFill("full_video_1");
        initAll();
        ad.showFullScreenVideo();
        assertTrue(events.contains("intersititial_video_show_success"));
        noFill("full_video_2");
        ShadowDialog.getLatestDialog().dismiss();
        idle(500);
        ad.showFullScreenVideo();
        assertTrue(events.contains("intersititial_video_no_data"));
        assertTrue(nativeInterstitialShown());
        assertEquals("", ad.full_first_ad);
    }

    @Test
    public void fullScreenVideoWithoutFirstAdSettingReportsNoData() {
        AdSettings.configJson.remove("full_first_ad");
        noFill("full_video_1", "full_video_2");
        initAll();
        ad.showFullScreenVideo();
        assertTrue(events.contains("intersititial_video_no_data"));
        assertFalse(nativeInterstitialShown());
    }

    /**
     * Three more seconds let the splash end, leaving portraitSplash null again.
     */
    @Test
    public void fullScreenSplashFirstShowsTheSplash() throws Exception {
        initAll();
        set("full_first_ad", "splash");
        ad.showFullScreenVideo();
        idle(100);
        assertTrue(events.contains("jiesuo_splash_show_success"));
        idle(3000);
        assertEquals(null, ad.portraitSplash);
    }

    /**
     * With splash_1 empty, portraitSplashAd goes on to splash_2. full_first_ad is set before each
     * call because a fallback empties it.
     */
    @Test
    public void splashTriesTheNextSlotThenFallsBack() {
        initAll();
        noFill("splash_1");
        ad.full_first_ad = "splash";
        ad.portraitSplashAd(0);
        idle(100);
        assertTrue(events.contains("jiesuo_splash_show_success"));

        noFill("splash_2");
        ad.full_first_ad = "splash";
        ad.portraitSplashAd(0);
        idle(100);
        assertTrue(events.contains("jiesuo_splash_no_data"));
        assertTrue(nativeInterstitialShown());

        // Both splash slots are still empty. With "out", the fallback is the full-screen video,
        // which full_video_1 still fills.
        ad.full_first_ad = "out";
        events.clear();
        ad.landscapeSplashAd(0);
        idle(100);
        assertTrue(events.contains("intersititial_video_show_success"));
    }

    /**
     * Nothing loaded is not overdue. A reward ready time moved back 601 s is overdue, while a
     * full-screen one 599 s old is not, so the limit lies between those two ages.
     */
    @Test
    public void adIsOverdueOnlyPastItsTime() {
        assertFalse(ad.checkAdIsOverdu(AdVideoType.REWARD_VIDEO));
        ad.initNativeBanner();
        idle(1500);
        assertFalse(ad.checkAdIsOverdu(AdVideoType.REWARD_VIDEO));
        ad.defaultVideoIsReadyTime -= 601000;
        assertTrue(ad.checkAdIsOverdu(AdVideoType.REWARD_VIDEO));
        ad.interstitialVideoAdReadyTime = System.currentTimeMillis() - 599000;
        assertFalse(ad.checkAdIsOverdu(AdVideoType.FULL_SCREEN_VIDEO));
    }
}
