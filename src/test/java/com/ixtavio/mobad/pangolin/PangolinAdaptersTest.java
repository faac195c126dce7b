/*
 * Runs the Pangolin feed, native, interstitial, full-video and reward adapters under Robolectric
 * and checks which callbacks they fire, and in what order. Every listener comes from record, which
 * appends each call's method name to events and its arguments to args, so assertions compare whole
 * call sequences and read arguments by matching index. Time moves only through idle, which runs
 * main-looper work due within the given seconds. Tests load, idle, show, click views in the latest
 * dialog, and idle again, while TTVfSdk's init state and the static NO_FILL set of slot ids decide
 * which loads fail.
 */
package com.ixtavio.mobad.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.transactivity.api.TransActivity;
import com.ixtavio.mobad.ad.callback.AdCallback;
import com.ixtavio.mobad.ad.callback.FullVideoCallback;
import com.ixtavio.mobad.ad.feed.FeedAdParams;
import com.ixtavio.mobad.ad.nativead.InteractionListener;
import com.ixtavio.mobad.ad.nativead.MediaListener;
import com.ixtavio.mobad.ad.request.AdRequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PangolinAdaptersTest {

    /**
     * Shared by every recording listener in a test; events and args grow in step, so index i of
     * one belongs to index i of the other.
     */
    private final List<String> events = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private Application app;
    private TTVfNative loader;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TTVfSdk.init("app");
        // NO_FILL is static, so clearing it here keeps slot ids added by one test from failing
        // loads in the next.
        TTVfNative.NO_FILL.clear();
        loader = new TTVfNative(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A listener of the given type that records each call's name and arguments. */
    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        // Every interface method records and returns null, which suits only void or object
        // results, because a primitive-returning method would throw NullPointerException on the
        // proxy; for a method without parameters the recorded array is null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            events.add(method.getName());
            args.add(a);
            return null;
        });
    }

    /**
     * idle(0) runs only work already due, while larger values move the looper clock forward; for
     * example, idle(16) covers the native ad's 15500 ms video so its completion is recorded.
     */
    private void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Clicks a view in the most recently shown dialog; an id absent from that dialog gives null,
     * and the click then throws NullPointerException.
     */
    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Returns the list passed as the first argument of the first recorded onAdLoaded; idle(0) lets
     * pending main-looper work finish first, and without an onAdLoaded entry indexOf gives -1 and
     * the lookup throws.
     */
    private List<?> loadFeed() {
        new PangolinFeedAd(app, "p", "feed", loader, 640, 320, null, new FeedAdParams(record(FeedAdParams.Listener.class)))
                .loadAd("r");
        idle(0);
        return (List<?>) args.get(events.indexOf("onAdLoaded"))[0];
    }

    private PangolinInterstitialAd interstitial(TTVfNative loader) {
        return new PangolinInterstitialAd(activity, "p", "inter", 1, loader, record(AdCallback.class));
    }

    private PangolinFullVideoAd fullVideo(TTVfNative loader) {
        return new PangolinFullVideoAd(activity, "p", "full", true, 1, loader, record(FullVideoCallback.class));
    }

    /**
     * Takes a Context rather than an Activity so tests can pass the Application and reach the
     * transparent-activity path.
     */
    private PangolinRewardVideoAd reward(android.content.Context context, TTVfNative loader) {
        return new PangolinRewardVideoAd(context, "p", "reward", true, 1, loader,
                new AdRequestParams(record(AdRequestParams.Listener.class)));
    }

    @Test
    public void feedLoadGivesUpToThreeNativeAdsOfTheGivenImageSize() {
        final List<VfSlot> slots = new ArrayList<>();
        loader = new TTVfNative(app) {
            @Override
            public void loadVfList(VfSlot slot, VfListListener listener) {
                slots.add(slot);
                super.loadVfList(slot, listener);
            }
        };
        // loadFeed reads the loader field when called, so it uses the overriding loader set just
        // above, which keeps each slot it is asked for.
        List<?> ads = loadFeed();

        // One load yields three ads, and the first slot's accepted image size equals the 640 x 320
        // given to PangolinFeedAd.
        assertEquals(3, ads.size());
        assertTrue(ads.get(0) instanceof PangolinNativeAd);
        assertEquals(640, slots.get(0).getImgAcceptedWidth());
        assertEquals(320, slots.get(0).getImgAcceptedHeight());
    }

    @Test
    public void nativeAdBindsShowsOnceClicksOnceAndPlays() {
        PangolinNativeAd ad = (PangolinNativeAd) loadFeed().get(0);
        // Drops the feed load's events so the list compared below holds only this ad's callbacks.
        events.clear();
        assertEquals(13, ad.getCreativeType());
        assertEquals(15500, ad.getVideoDuration());
        assertEquals("https://static.example/adlogo/tt.png", ad.getLogo().getUrl());

        FrameLayout container = new FrameLayout(activity);
        FrameLayout media = new FrameLayout(activity);
        Button button = new Button(activity);
        container.addView(media);
        container.addView(button);
        ad.setInteractionListener(record(InteractionListener.class));
        ad.bindToView(activity, container, new ArrayList<>(Collections.singletonList(button)));
        ad.bindMediaView(activity, media, record(MediaListener.class));
        // bindMediaView puts the ad's own view into media as its first child; release later leaves
        // media empty again.
        assertEquals(ad.adView, media.getChildAt(0));

        // The show is recorded only once the container is attached and the looper idles; the
        // button and media clicks together give a single onClick, and idle(16) lets
        // onVideoComplete follow.
        activity.setContentView(container);
        idle(0);
        button.performClick();
        media.performClick();
        idle(16);
        assertEquals(Arrays.asList("onShow", "onVideoStart", "onClick", "onVideoComplete"), events);

        ad.release();
        assertEquals(0, media.getChildCount());
    }

    @Test
    public void interstitialLoadsRendersShowsAndReportsClickAndDismiss() {
        PangolinInterstitialAd ad = interstitial(loader);
        ad.loadAd("r");
        idle(0);
        assertTrue(ad.showAd(activity));
        idle(0);
        // Child 0 of the close button's parent is clicked first, then the close button, each
        // followed by idle(0) so its callbacks land before the next step.
        View closeButton = ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton);
        ((ViewGroup) closeButton.getParent()).getChildAt(0).performClick();
        idle(0);
        closeButton.performClick();
        idle(0);

        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdClose", "onAdDismiss"), events);
    }

    @Test
    public void fullVideoShowsReportsBarClickCompleteAndClose() {
        PangolinFullVideoAd ad = fullVideo(loader);
        ad.loadAd("r");
        idle(0);
        assertTrue(ad.showAd(activity));
        idle(0);
        // The button1 click, 15 s of play and the close click give onAdClose, onVideoComplete and
        // onAdDismiss in that order after ready and show.
        click(android.R.id.button1);
        idle(15);
        click(android.R.id.closeButton);
        idle(0);

        assertEquals(Arrays.asList("onAdReady", "onAdShow", "onAdClose", "onVideoComplete", "onAdDismiss"), events);
    }

    @Test
    public void rewardShowsInItsActivityAndReportsRewardClickAndClose() {
        PangolinRewardVideoAd ad = reward(activity, loader);
        ad.loadAd("r");
        idle(0);
        assertTrue(ad.isReady());
        // showAd(true) plays in the passed activity; the sequence records onClick for the button1
        // click and onReward after onVideoComplete.
        assertTrue(ad.showAd(true));
        idle(0);
        click(android.R.id.button1);
        idle(15);
        click(android.R.id.closeButton);
        idle(0);

        assertEquals(Arrays.asList("onLoadSuccess", "onShow", "onClick", "onVideoComplete", "onReward", "onClose",
                "onDismissed"), events);
    }

    @Test
    public void rewardWithoutActivityShowsInTransparentActivity() {
        PangolinRewardVideoAd ad = reward(app, loader);
        ad.loadAd("r");
        idle(0);
        assertTrue(ad.showAd(false));
        // With only the Application, showAd starts TransActivity by intent; Robolectric does not
        // launch started activities, so the test builds it from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<TransActivity> trans = Robolectric.buildActivity(TransActivity.class, intent).setup();
        idle(0);
        assertEquals(Arrays.asList("onLoadSuccess", "onShow"), events);

        idle(15);
        click(android.R.id.closeButton);
        idle(0);
        // After the close click the transparent activity stays open until it gains window focus,
        // and only then finishes.
        assertFalse(trans.get().isFinishing());
        trans.windowFocusChanged(true);
        assertTrue(trans.get().isFinishing());
        assertEquals(Arrays.asList("onLoadSuccess", "onShow", "onVideoComplete", "onReward", "onClose", "onDismissed"),
                events);
        // Another TransActivity built from the same intent once the ad is done finishes at once.
        assertTrue(Robolectric.buildActivity(TransActivity.class, intent).setup().get().isFinishing());
    }

    /**
     * Starts one load of each kind, with a 1 x 1 feed size, then idles once; the expected events
     * run feed, interstitial, full video, then reward.
     */
    private void loadAll() {
        new PangolinFeedAd(app, "p", "feed", loader, 1, 1, null, new FeedAdParams(record(FeedAdParams.Listener.class)))
                .loadAd("r");
        interstitial(loader).loadAd("r");
        fullVideo(loader).loadAd("r");
        reward(app, loader).loadAd("r");
        idle(0);
    }

    @Test
    public void loadsFailWithoutInitOrWithoutFill() {
        // An empty app id fails every load: the first three listeners record onAdFail and the
        // reward records onLoadFailed, whose second argument is "tt error not init".
        TTVfSdk.init("");
        loadAll();
        assertEquals(Arrays.asList("onAdFail", "onAdFail", "onAdFail", "onLoadFailed"), events);
        assertEquals("tt error not init", args.get(3)[1]);

        TTVfSdk.init("app");
        // With all four slot ids in NO_FILL, each load fails with 10200 as its first argument;
        // events and args are cleared first so indexes start again at 0.
        TTVfNative.NO_FILL.addAll(Arrays.asList("feed", "inter", "full", "reward"));
        events.clear();
        args.clear();
        loadAll();
        assertEquals(Arrays.asList("onAdFail", "onAdFail", "onAdFail", "onLoadFailed"), events);
        for (Object[] a : args) {
            assertEquals(10200, a[0]);
        }
    }

    @Test
    public void emptyLoadsAndRenderFailuresFail() {
        // Keeps the interaction listener it is given and reports a render failure with code 107 as
        // soon as render is called.
        TTNtExpressObject failing = new TTNtExpressObject(app, null) {
            private NtInteractionListener listener;

            @Override
            public void setExpressInteractionListener(NtInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void render() {
                listener.onRenderFail(null, "render failed", 107);
            }
        };
        // The three interstitials answer an empty list, a list holding null and an ad that fails
        // to render, and both video loaders answer null; all five loads are expected to fail.
        interstitial(answering(Collections.emptyList())).loadAd("r");
        interstitial(answering(Collections.singletonList(null))).loadAd("r");
        interstitial(answering(Collections.singletonList(failing))).loadAd("r");
        fullVideo(answering(null)).loadAd("r");
        reward(app, answering(null)).loadAd("r");
        ((PangolinNativeAd) loadFeed().get(0)).bindMediaView(app, new FrameLayout(app), record(MediaListener.class));
        idle(0);

        assertEquals(Arrays.asList("onAdFail", "onAdFail", "onAdFail", "onAdFail", "onLoadFailed", "onAdLoaded",
                "onError"), events);
        // Index 2 belongs to the third interstitial, the one whose render failed, so its message
        // is the one the failing ad passed.
        assertEquals("render failed", args.get(2)[1]);
        assertEquals(10210, args.get(6)[0]);
    }

    /** A loader that answers each interstitial load with expressAds and each video load with no ad. */
    private TTVfNative answering(final List<TTNtExpressObject> expressAds) {
        return new TTVfNative(app) {
            @Override
            public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
                // Answers at once, inside the load call, rather than through the looper.
                listener.onNtExpressVnLoad(expressAds);
            }

            @Override
            public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
                listener.onFullVideoVsLoad(null);
            }

            @Override
            public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
                listener.onRdVideoVrLoad(null);
            }
        };
    }

    @Test
    public void unloadedOrDestroyedAdsShowAndReportNothing() {
        PangolinInterstitialAd inter = interstitial(loader);
        // showAd is false before any load, and after destroy even on a loaded ad.
        assertFalse(inter.showAd(activity));
        inter.loadAd("r");
        idle(0);
        inter.destroy();
        assertFalse(inter.showAd(activity));
        events.clear();

        PangolinFullVideoAd full = fullVideo(loader);
        assertFalse(full.showAd(activity));
        full.loadAd("r");
        idle(0);
        full.showAd(activity);
        idle(0);
        full.destroy();
        assertFalse(full.showAd(activity));
        // The destroyed full video's dialog can still be clicked and played out, but nothing
        // beyond ready and show reaches the callback.
        click(android.R.id.button1);
        idle(15);
        click(android.R.id.closeButton);
        idle(0);
        assertEquals(Arrays.asList("onAdReady", "onAdShow"), events);

        PangolinRewardVideoAd reward = reward(activity, loader);
        reward.loadAd("r");
        // Destroying right after loadAd, before the idle, leaves the reward never ready even after
        // the load has run.
        reward.destroy();
        idle(0);
        assertFalse(reward.isReady());
        assertFalse(reward.showAd(true));
    }

    @Test
    public void rewardNeedsVerificationWithoutErrorCode() {
        final List<TTRdVideoObject.RdVrInteractionListener> sdk = new ArrayList<>();
        reward(activity, new TTVfNative(app) {
            @Override
            public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
                listener.onRdVideoVrLoad(new TTRdVideoObject() {
                    @Override
                    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
                        sdk.add(listener);
                    }
                });
            }
        }).loadAd("r");
        idle(0);
        // Neither a failed verification nor a verified one carrying error code 40001 gives
        // onReward, so only onLoadSuccess is recorded.
        sdk.get(0).onRdVerify(false, 1, "reward", 0, "");
        sdk.get(0).onRdVerify(true, 1, "reward", 40001, "verify failed");
        assertEquals(Arrays.asList("onLoadSuccess"), events);
    }

    @Test
    public void rewardWithoutCachedAdOrInFinishingActivityDoesNotPlay() {
        PangolinRewardVideoAd ad = reward(app, loader);
        ad.loadAd("r");
        idle(0);
        ad.showAd(false);
        // Destroying after showAd(false) but before TransActivity is created makes that activity
        // finish as soon as it is set up.
        ad.destroy();
        Activity trans = Robolectric.buildActivity(TransActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        assertTrue(trans.isFinishing());

        PangolinRewardVideoAd inActivity = reward(activity, loader);
        inActivity.loadAd("r");
        idle(0);
        // A finishing activity makes showAd(true) report onPlayError; the two onLoadSuccess
        // entries come from the two loads in this test.
        activity.finish();
        inActivity.showAd(true);
        assertEquals(Arrays.asList("onLoadSuccess", "onLoadSuccess", "onPlayError"), events);
    }
}
