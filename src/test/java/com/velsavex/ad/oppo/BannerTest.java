/*
 * Banner tests run the ad object's banner flow on the base test harness: initNativeBanner,
 * showBanner with a JSON location string, idle, then read the static views of
 * NativeBannerController and the recorded event names. A null bannerTitle means no visible native
 * banner, which lets tests check both showing and closing. noFill and set put per-test conditions
 * in place before init or before a repeat call, so the tests can check the fallback from native
 * slot 1 to slot 2 to the default banner, the refresh timing and the interstitial block.
 */
package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.ad.nativeads.NativeBannerController;
import app.ad.nativeads.R;
import base.ads.util.AdApplication;

public class BannerTest extends PlatformTestBase {
    private static final String HOME = "{'location':'home','isTimeRefresh':false}";

    /**
     * Null when no root view exists or it is not visible, so a hidden or closed banner reads the
     * same as none.
     */
    private String bannerTitle() {
        View banner = NativeBannerController.bannerRootView;
        return banner == null || banner.getVisibility() != View.VISIBLE ? null
                : ((TextView) banner.findViewById(R.id.native_banner_title1)).getText().toString();
    }

    /**
     * Counts exact matches, since events such as banner_show_error repeat across rounds.
     */
    private long count(String event) {
        return events.stream().filter(event::equals).count();
    }

    @Test
    public void initBuildsControllersAndLocationSizes() {
        ad.initNativeBanner();
        assertEquals(2, ad.bannerList.size());
        assertEquals(60, ad.bannerConfig.get("home").optInt("st_banner_height"));
        assertEquals(2, ad.rewardVideoList.size() + ad.interstitialVideoList.size());
    }

    @Test
    public void nativeBannerRendersShowsAndCloses() {
        ad.initNativeBanner();
        ad.showBanner(HOME);
        idle(500);
        assertEquals("Ad native_banner_1", bannerTitle());
        assertEquals(AdApplication.dip2px(activity, 60), NativeBannerController.bannerLayout.getLayoutParams().height);
        assertTrue(events.contains("native_banner_show_success"));
        assertTrue(ad.isShowBanner);
        NativeBannerController.bannerRootView.findViewById(R.id.native_banner_close1).performClick();
        assertNull(bannerTitle());
        assertFalse(ad.isShowBanner);

        ad.showBanner(HOME);
        idle(500);
        NativeBannerController.bannerRootView.findViewById(R.id.native_banner_but1).performClick();
        assertTrue(events.contains("native_banner_click_success"));
        assertNull(bannerTitle());
    }

    @Test
    public void nativeBannerFallsToTheNextThenToTheDefault() {
        ad.initNativeBanner();
        noFill("native_banner_1");
        ad.showBanner(HOME);
        idle(500);
        assertEquals("Ad native_banner_2", bannerTitle());

        ad.hideBanner("home");
        noFill("native_banner_2");
        ad.showBanner(HOME);
        idle(500);
        assertTrue(events.contains("native_banner_no_data"));
        assertEquals(View.VISIBLE, ad.bannerContainer.getChildAt(0).getVisibility());
        assertTrue(events.contains("banner_show_success"));
    }

    @Test
    public void defaultBannerStepsThroughIdsUntilTheyRunOut() throws Exception {
        set("banner_first_ad", "default");
        ad.initNativeBanner();
        noFill("banner_1");
        ad.showBanner(HOME);
        idle(500);
        assertEquals(1, count("banner_show_error"));
        assertEquals(1, count("banner_show_success"));
        assertTrue(ad.isShowBanner);

        ad.hideBanner("home");
        noFill("banner_2");
        ad.showBanner(HOME);
        idle(500);
        assertEquals(3, count("banner_show_error"));
        assertFalse(ad.isShowBanner);
    }

    @Test
    public void ownTimerRefreshesAndTimedCallsAreIgnored() throws Exception {
        ad.initNativeBanner();
        ad.showBanner("{'location':'home','isTimeRefresh':true}");
        assertEquals(0, count("banner_request_all"));
        ad.showBanner(HOME);
        idle(500);
        ad.showBanner(HOME);
        assertEquals(1, count("banner_request_all"));
        idle(30000);
        assertEquals(2, count("banner_request_all"));

        ad.hideBanner("home");
        assertNull(ad._handler);
        assertNull(bannerTitle());
        idle(60000);
        assertEquals(2, count("banner_request_all"));
    }

    @Test
    public void sceneRefreshReloadsOnEachCall() throws Exception {
        set("isSceneRefresh", true);
        ad.initNativeBanner();
        ad.showBanner(HOME);
        ad.showBanner("{'location':'home','isTimeRefresh':true}");
        idle(500);
        assertEquals(2, count("banner_request_all"));
        assertNull(ad._handler);
    }

    @Test
    public void noBannerWhileAnInterstitialShows() {
        ad.initNativeBanner();
        ad.isShowInterstitial = true;
        ad.showBanner(HOME);
        idle(500);
        assertEquals(0, count("banner_request_all"));
        assertNull(bannerTitle());
    }
}
