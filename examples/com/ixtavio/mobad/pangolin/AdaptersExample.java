/*
 * Drives the ad adapter classes end to end under Robolectric. It loads a feed ad and binds it to
 * views, then loads and shows an interstitial, a full video and two reward videos, and finally
 * requests a placement listed as having no fill. Every callback and listener is a printing proxy,
 * so the output is the sequence of calls the adapters make. Time moves only when wait is called:
 * each load, show or click is followed by a wait so the queued main-looper work runs before the
 * next step reads its result.
 */
package com.ixtavio.mobad.pangolin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.ixtavio.cmn.an.transactivity.api.TransActivity;
import com.ixtavio.mobad.ad.callback.AdCallback;
import com.ixtavio.mobad.ad.callback.FullVideoCallback;
import com.ixtavio.mobad.ad.feed.FeedAdParams;
import com.ixtavio.mobad.ad.nativead.InteractionListener;
import com.ixtavio.mobad.ad.nativead.MediaListener;
import com.ixtavio.mobad.ad.nativead.NativeAdData;
import com.ixtavio.mobad.ad.request.AdRequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the ad core that uses the adapters, against the stand-in SDK, and prints what its
 * callbacks and listeners hear. Run: mvn -B -q test -Dtest=AdaptersExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {

    /** A callback or listener that prints each call it gets. */
    @SuppressWarnings("unchecked")
    private static <T> T printer(Class<T> type, String who) {
        // One dynamic proxy serves any listener interface. Each call prints the label, the method
        // name and its arguments, and returns null, which is what void listener methods need.
        // Arrays.deepToString also expands nested arrays inside args.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println(who + " " + method.getName() + (args == null ? "" : " " + Arrays.deepToString(args)));
            return null;
        });
    }

    /** Runs what is due now, then lets the given seconds pass. */
    private static void wait(int seconds) {
        // idleMainLooper runs the tasks already due. The timed call then advances the clock by the
        // given seconds and runs tasks that fall due in that span, so wait(0) only flushes pending
        // work.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static void clickInDialog(int id) {
        // Clicks the view with the given id in the most recently shown dialog, then flushes the
        // looper so the click's effects land before the next step. This throws a
        // NullPointerException if no dialog was shown or the id is absent.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        wait(0);
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Android log output to standard output, so SDK and adapter logs interleave with the
        // printed callbacks.
        ShadowLog.stream = System.out;
        // The SDK is initialised before the loader is built and before any ad is requested.
        TTVfSdk.init("example-app");
        TTVfNative loader = new TTVfNative(app);

        System.out.println("-- feed");
        // A one-element array lets the anonymous listener hand the first loaded ad back to this
        // method, since a local captured by an inner class must be effectively final.
        final NativeAdData[] first = new NativeAdData[1];
        new PangolinFeedAd(app, "feed-pos", "feed-code", loader, 640, 320, null, new FeedAdParams(new FeedAdParams.Listener() {
            @Override
            public void onAdLoaded(List<? extends NativeAdData> ads) {
                for (NativeAdData ad : ads) {
                    System.out.println("feed loaded: " + ad.getTitle() + ", icon " + ad.getIconList().get(0).getUrl()
                            + ", creative type " + ad.getCreativeType() + ", " + ad.getVideoDuration() + " ms, button "
                            + ad.getButtonText() + ", logo " + ad.getLogo().getUrl());
                }
                // Keeps the first ad for the binding steps below. ads.get(0) throws if the list is
                // empty.
                first[0] = ads.get(0);
            }

            @Override
            public void onAdFail(int code, String msg) {
                System.out.println("feed failed " + code + " " + msg);
            }
        })).loadAd("req-feed");
        // Flushes the load so onAdLoaded has run before first[0] is read.
        wait(0);
        FrameLayout container = new FrameLayout(activity);
        FrameLayout media = new FrameLayout(activity);
        container.addView(media);
        first[0].setInteractionListener(printer(InteractionListener.class, "native"));
        // The media frame is the only view registered as a click view, so the performClick on it
        // below acts on the ad.
        first[0].bindToView(activity, container, Collections.singletonList(media));
        first[0].bindMediaView(activity, media, printer(MediaListener.class, "native media"));
        // The container is attached to the activity only after binding, and the following wait
        // lets any callbacks that the attach triggers run.
        activity.setContentView(container);
        wait(0);
        media.performClick();
        // Sixteen seconds pass after the click, so any timed media callbacks scheduled within that
        // span are delivered.
        wait(16);

        System.out.println("-- interstitial");
        PangolinInterstitialAd interstitial = new PangolinInterstitialAd(activity, "inter-pos", "inter-code", 1, loader,
                printer(AdCallback.class, "interstitial"));
        interstitial.loadAd("req-inter");
        wait(0);
        interstitial.showAd(activity);
        wait(0);
        // Finds the group that holds the dialog's close button. Its first child is clicked as the
        // ad, before the close button itself is clicked.
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).getParent();
        dialog.getChildAt(0).performClick();
        wait(0);
        clickInDialog(android.R.id.closeButton);

        System.out.println("-- full video");
        PangolinFullVideoAd full = new PangolinFullVideoAd(activity, "full-pos", "full-code", true, 1, loader,
                printer(FullVideoCallback.class, "full video"));
        full.loadAd("req-full");
        wait(0);
        full.showAd(activity);
        wait(0);
        // button1 in the full-video dialog is clicked first, then 15 seconds pass before the close
        // button is clicked.
        clickInDialog(android.R.id.button1);
        wait(15);
        clickInDialog(android.R.id.closeButton);

        System.out.println("-- reward video, in the caller's activity");
        PangolinRewardVideoAd reward = new PangolinRewardVideoAd(activity, "reward-pos", "reward-code", true, 1, loader,
                new AdRequestParams(printer(AdRequestParams.Listener.class, "reward")));
        reward.loadAd("req-reward");
        wait(0);
        // isReady is read after the load has been flushed and before showAd.
        System.out.println("reward ready: " + reward.isReady());
        reward.showAd(true);
        wait(15);
        clickInDialog(android.R.id.closeButton);

        System.out.println("-- reward video, without an activity");
        // Same placement, but built on the Application instead of an Activity; showAd then starts
        // an activity through the app.
        PangolinRewardVideoAd cached = new PangolinRewardVideoAd(app, "reward-pos", "reward-code", true, 1, loader,
                new AdRequestParams(printer(AdRequestParams.Listener.class, "reward")));
        cached.loadAd("req-reward-2");
        wait(0);
        cached.showAd(true);
        // Robolectric records started activities without launching them, so the recorded intent is
        // built into a TransActivity here for the video to play in.
        Robolectric.buildActivity(TransActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        wait(15);
        clickInDialog(android.R.id.closeButton);

        System.out.println("-- a placement with no fill");
        // NO_FILL is static, so the code added here would affect every later load in the process.
        // Clearing it after the flush restores the shared state.
        TTVfNative.NO_FILL.add("inter-code");
        new PangolinInterstitialAd(activity, "inter-pos", "inter-code", 1, loader, printer(AdCallback.class, "interstitial"))
                .loadAd("req-none");
        wait(0);
        TTVfNative.NO_FILL.clear();
    }
}
