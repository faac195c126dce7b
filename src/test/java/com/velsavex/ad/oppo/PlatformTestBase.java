/*
 * Gives each test a freshly built activity and the OppoAd the application created, initialised
 * with a listener that appends to events. Before each test, static state that could survive an
 * earlier test is reset. The platform is then idled for two seconds so its startup dialogs and ad
 * loads settle. The helpers advance the main looper's clock, edit AdSettings.configJson and add
 * placement ids to MobAdManager.NO_FILL.
 */
package com.velsavex.ad.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.nativeads.NativeBannerController;
import base.ads.api.AdEventListeners;
import base.ads.config.AdSettings;
import base.ads.util.AdApplication;

/**
 * Starts the platform as the app does (AdApplication, then the game's init) and records what the
 * game's listener receives: event keys, "success:type" and "failure:type:msg".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestBase {
    protected final List<String> events = new ArrayList<>();
    protected Activity activity;
    protected OppoAd ad;

    @Before
    public void startPlatform() {
        // These fields are static and may still hold a previous test's values, so they are cleared
        // before the platform starts.
        MobAdManager.NO_FILL.clear();
        NativeBannerController.bannerRootView = null;
        NativeBannerController.bannerLayout = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = (OppoAd) AdApplication.adPlatform;
        ad.init(activity, null, new AdEventListeners() {
            @Override
            public void reportEvent(String key, String value) {
                events.add(key);
            }

            @Override
            public void reportSuccess(String type) {
                events.add("success:" + type);
            }

            @Override
            public void reportFailure(String type, String msg) {
                events.add("failure:" + type + ":" + msg);
            }
        }, null, null);
        // Startup events are cleared so each test's asserts see only what its own calls caused.
        idle(2000);
        events.clear();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void set(String key, Object value) throws Exception {
        AdSettings.configJson.put(key, value);
    }

    protected static void noFill(String... posIds) {
        Collections.addAll(MobAdManager.NO_FILL, posIds);
    }

    protected static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }
}
