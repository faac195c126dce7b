/*
 * Acts as the game against the AdPlatform held in AdApplication.adPlatform. It calls init with a
 * listener that prints every event, success and failure, then makes each ad call in turn. step
 * prints a label and advances the main looper by the given time, which lets loads, timers and
 * video ends happen between calls. Ad views are found through the activity or ShadowDialog and
 * closed by a click or dismiss. The noble interstitial slot added to the static
 * MobAdManager.NO_FILL is never removed here.
 */
package com.velsavex.ad.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ad.nativeads.R;

import base.ads.api.AdEventListeners;
import base.ads.api.AdExtra;
import base.ads.api.AdFlags;
import base.ads.api.AdInitConfig;
import base.ads.api.AdPlatform;
import base.ads.config.AdSettings;
import base.ads.util.AdApplication;

/**
 * The game's part: takes the platform from the app's Application, calls init with a listener that
 * prints what it receives, then each ad call. Run: mvn -q test -Dtest=PlatformExample
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformExample {

    @Test
    public void playTheGame() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The platform comes from a static field on AdApplication, so that field must already be
        // set when the test runs.
        AdPlatform platform = AdApplication.adPlatform;
        platform.init(game, new AdInitConfig(), new AdEventListeners() {
            @Override
            public void reportEvent(String key, String value) {
                System.out.println("  event   " + key + " = " + value);
            }

            @Override
            public void reportSuccess(String type) {
                System.out.println("  success " + type);
            }

            @Override
            public void reportFailure(String type, String msg) {
                System.out.println("  failure " + type + ": " + msg);
            }
        }, new AdExtra(), new AdFlags());
        // After two seconds the test checks whether the welcome dialog is still showing.
        step("welcome dialog, 2 s", Duration.ofSeconds(2));
        System.out.println("  welcome showing: " + ShadowDialog.getLatestDialog().isShowing());

        platform.initNativeBanner();
        platform.initNativeInterstitial();
        // Four seconds lets the loads started by init and the two init calls finish.
        step("init: banners, interstitials, videos", Duration.ofSeconds(4));

        // showBanner takes a JSON-style text naming the location, while hideBanner takes the bare
        // name.
        platform.showBanner("{'location':'home','isTimeRefresh':false}");
        step("native banner", Duration.ofSeconds(1));
        platform.hideBanner("home");
        step("banner hidden", Duration.ZERO);

        platform.showInterstitial();
        // The title is found through the game activity because the native interstitial view is
        // added to it with addContentView.
        TextView title = game.findViewById(R.id.native_interstitial_title);
        System.out.println("interstitial: the preloaded noble slot shows \"" + title.getText() + "\"");
        game.findViewById(R.id.native_interstitial_close).performClick();
        step("interstitial closed", Duration.ofSeconds(1));

        // With the noble slot listed as no fill, the next showInterstitial falls back to the
        // default interstitial, which appears as a dialog and is dismissed below.
        MobAdManager.NO_FILL.add("noble_interstitial_1");
        platform.showInterstitial();
        step("interstitial again: the noble slot has no fill, the default one shows", Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().dismiss();
        step("default interstitial closed", Duration.ofSeconds(1));

        platform.showVideo();
        step("reward video played to its end", Duration.ofSeconds(6));
        ShadowDialog.getLatestDialog().dismiss();

        platform.showFullScreenVideo();
        step("full-screen video", Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().dismiss();
        step("full-screen video closed", Duration.ofSeconds(1));

        platform.showPrivacyAgreement();
        // Clicking the text5 view of the privacy dialog starts an activity. Robolectric records
        // the intent instead of launching it, and the short class name of its component is
        // printed.
        ShadowDialog.getLatestDialog().findViewById(base.ads.platform.oppo.ResIds.text5).performClick();
        Intent web = shadowOf(game).getNextStartedActivity();
        System.out.println("privacy policy opens " + web.getComponent().getShortClassName());

        platform.showNativeMoreGame();
        platform.gotoMiniGameIntent();
        // The data URI of each recorded intent is printed, not the activity it targets.
        System.out.println("mini game intent: " + shadowOf(game).getNextStartedActivity().getData());

        platform.gotoYSIntent();
        System.out.println("market intent: " + shadowOf(game).getNextStartedActivity().getData());
        // restartSplash is set just before doRestart so that this restart shows a splash.
        AdSettings.restartSplash = true;
        platform.doRestart();
        step("restart: a forced splash", Duration.ofSeconds(1));

        platform.gameExit();
        step("exit: interstitial and the exit dialog", Duration.ofSeconds(1));
    }

    private static void step(String what, Duration time) {
        System.out.println(what + ":");
        // Advances the main looper's clock by the given time and runs everything that falls due.
        // Duration.ZERO only flushes pending work.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
