/*
 * Checks OppoAd's app-level flows on the platform that PlatformTestBase has started: SDK init and
 * tracking, the welcome dialog and launch count, the privacy dialog, the timed game-center init,
 * outside intents, the exit flow for each exit_ad value and the restart splash. Each test drives
 * OppoAd and advances the main looper with idle so that delayed work runs. It then reads recorded
 * events, shadow logs, dialogs, toasts, started activities, preferences or OppoAd fields.
 */
package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import base.ads.config.AdSettings;
import base.ads.platform.oppo.ResIds;
import base.ads.platform.oppo.WelcomeDialog;
import base.ads.storage.SpUtil;

public class OppoAdAppTest extends PlatformTestBase {

    private boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Nothing is called here. The SDK init and the open event come from the application start and
     * startPlatform, so only their logs and the app id MobAdManager kept are checked.
     */
    @Test
    public void startInitsTheAdSdkAndTracksOpen() {
        assertTrue(logged("app_key : 30000001"));
        assertEquals("30000001", MobAdManager.getInstance().appId);
        assertTrue(logged("trackEvent open"));
    }

    @Test
    public void initShowsWelcomeCountsLaunchAndJoinsContainers() throws Exception {
        // This is a second init with the listener ad already holds, so the stored game_open count
        // goes from 1, written by startPlatform's init, to 2.
        ad.init(activity, null, ad._iAdListeners, null, null);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof WelcomeDialog && welcome.isShowing());
        idle(2000);
        assertFalse(welcome.isShowing());
        assertEquals(2, SpUtil.preferences.getInt("game_open", 0));
        assertTrue(SpUtil.preferences.getLong("splash_time", 0) > 0);
        assertSame(ad.rootContainer, ad.bannerContainer.getParent());
        assertTrue(ad.rootContainer.isAttachedToWindow());
        assertTrue(logged("trackEvent home"));
    }

    @Test
    public void privacyDialogLinksRefusesAndAgrees() {
        // Both links start WebActivity. The userText intent carries jumpType userText, and a
        // WebActivity built from it loads the bundled user_agreement.html. Refusing only shows a
        // toast and keeps the dialog up, while agreeing closes it and stores "true" under ysxy.
        ad.showPrivacyAgreement();
        AlertDialog dialog = ad.privacyDialog;
        dialog.findViewById(ResIds.text5).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        dialog.findViewById(ResIds.userText).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("userText", agreement.getStringExtra("jumpType"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page).getLastLoadedUrl());
        dialog.findViewById(ResIds.dialog_no).performClick();
        assertEquals("您需要阅读并同意才可以使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(ResIds.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("true", SpUtil.preferences.getString("ysxy", null));
    }

    @Test
    public void gameCenterInitsOnTheConfiguredLaunchThenOpens() throws Exception {
        // The game-center init fires between 2900 and 3000 ms after initNativeInterstitial.
        // isMoreGame is still false at 2900 ms, and 100 ms later the SDK holds the app secret.
        ad.initNativeInterstitial();
        idle(2900);
        assertFalse(ad.isMoreGame);
        idle(100);
        assertEquals("app_secret", GameCenterSDK.getInstance().appSecret);
        ad.showNativeMoreGame();
        assertEquals("Game center", ShadowToast.getTextOfLatestToast());

        // Here both fields are reset and the config's game_open is 2, while startPlatform's single
        // init stored a launch count of 1. With that, isMoreGame stays false even after 5 s.
        ad.isMoreGame = false;
        ad._gamehandler = null;
        set("game_open", 2);
        ad.initNativeInterstitial();
        idle(5000);
        assertFalse(ad.isMoreGame);
    }

    @Test
    public void intentsOpenTheMiniGameAndTheMarket() {
        ad.gotoMiniGameIntent();
        Intent miniGame = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, miniGame.getAction());
        assertEquals("hap", miniGame.getData().getScheme());
        ad.gotoYSIntent();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void gameExitAsksThenEndsTheGame() throws Exception {
        set("exit_ad", 0);
        // With exit_ad 0, gameExit reports game_exit_show and asks in an AlertDialog. Its positive
        // button reports game_exit_click and finishes the activity once idle(0) runs the looper's
        // pending tasks.
        ad.gameExit();
        assertEquals("game_exit_show", events.get(0));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(events.contains("game_exit_click"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameExitShowsTheConfiguredAd() throws Exception {
        ad.initNativeBanner();
        ad.initNativeInterstitial();
        idle(1000);
        set("exit_ad", 1);
        // exit_ad 1 plays the full-screen video, 2 shows the native interstitial and 3 starts a
        // splash.
        ad.gameExit();
        idle(100);
        assertTrue(events.contains("intersititial_video_show_success"));

        set("exit_ad", 2);
        ad.gameExit();
        idle(100);
        assertTrue(ad.isShowInterstitial);

        set("exit_ad", 3);
        noFill("splash_1", "splash_2", "full_video_1", "full_video_2");
        events.clear();
        ad.gameExit();
        idle(100);
        // no splash filled: "out" falls back to the full-screen video
        assertTrue(events.contains("jiesuo_splash_no_data"));
        assertTrue(events.contains("intersititial_video_request"));
    }

    @Test
    public void restartShowsSplashOnlyAfterTheInterval() throws Exception {
        // startPlatform has just stamped splash_time, so this restart shows no splash. With
        // splash_time moved back 61 s, the next restart shows one and restamps splash_time with
        // the current time.
        ad.doRestart();
        idle(100);
        assertNull(ad.portraitSplash);
        SpUtil.putLong("splash_time", System.currentTimeMillis() - 61000);
        ad.doRestart();
        idle(100);
        assertTrue(events.contains("jiesuo_splash_show_success"));
        assertTrue(SpUtil.preferences.getLong("splash_time", 0) > System.currentTimeMillis() - 1000);

        // splash_time is fresh again, so this splash comes from the restartSplash flag, which
        // doRestart clears. The landscape orientation makes it fill landscapeSplash.
        AdSettings.restartSplash = true;
        AdSettings.appConfig.screenOrientation = "landscape";
        ad.doRestart();
        idle(100);
        assertFalse(AdSettings.restartSplash);
        assertTrue(ad.landscapeSplash != null);
    }
}
