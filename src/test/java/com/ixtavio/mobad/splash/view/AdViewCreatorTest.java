/*
 * Robolectric tests drive AdViewCreator through showSplash with hand-built SplashData and an
 * optional fake video player, attach its ad view to a real activity, then move the main looper's
 * clock forward to see what reaches the listener. Recorder turns each AdListener callback into a
 * short string in the shared events list, and FakePlayer adds "play" to the same list, so one list
 * assertion checks the exact order of playback, display, countdown, click and close. Most tests go
 * through show, which replaces the creator field, so later assertions read the newest creator's
 * package-visible views.
 */
package com.ixtavio.mobad.splash.view;

import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static com.ixtavio.mobad.splash.SplashHelper.MATERIAL_GRAPHIC_MIX;
import static com.ixtavio.mobad.splash.SplashHelper.MATERIAL_IMAGE;
import static com.ixtavio.mobad.splash.SplashHelper.MATERIAL_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.cache.CacheFileTool;
import com.ixtavio.mobad.ad.view.SkipViewHolder;
import com.ixtavio.mobad.cmn.ui.click.ClickArea;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.splash.SplashHelper;
import com.ixtavio.mobad.splash.view.listener.SplashVideoListener;
import com.ixtavio.mobad.splash.view.material.ImageMaterialView;
import com.ixtavio.mobad.splash.view.material.LandGraphicMixView;
import com.ixtavio.mobad.splash.view.material.PortGraphicMixView;
import com.ixtavio.mobad.splash.view.material.VideoMaterialView;
import com.ixtavio.mobad.splash.view.widget.CountdownSkipButton;
import com.ixtavio.mobad.video.player.VideoPlayer;
import com.ixtavio.mobad.view.SplashAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdViewCreatorTest {

    /**
     * Context for the creator and for every view and fake the tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a fresh instance for each test method, so the list starts empty; the skip test
     * clears it itself between its two rounds.
     */
    private final List<String> events = new ArrayList<>();
    private AdViewCreator creator;

    /**
     * The fourth AdItemData argument carries the click-area flags a test permits; the first is 1
     * here, and the material test shows that 0 leaves a video splash without a material view. The
     * video URL matters: the video test expects the player's source to be the cache path derived
     * from it.
     */
    private SplashHelper.SplashData data(int type, long duration, int clickAreas) {
        SplashHelper.SplashData data = new SplashHelper.SplashData();
        data.materialType = type;
        data.duration = duration;
        data.adInfo = new SplashHelper.AdInfo();
        data.adInfo.adItem = new AdItemData(1, false, 0, clickAreas, null, "Ad");
        data.adInfo.materialData = new MaterialData("Title", "Desc", "Go", true,
                new MaterialFileData("http://a/img.png"), new MaterialFileData("http://a/v.mp4"));
        return data;
    }

    /**
     * The listener is set before showSplash so the first callbacks are recorded, and the view is
     * attached to a set-up activity so isShown can become true.
     */
    private void show(SplashHelper.SplashData data, VideoPlayer player) {
        creator = new AdViewCreator(app);
        creator.setAdListener(new Recorder());
        creator.showSplash(data, player);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(creator.getAdView());
        // the first tick waits for the first frame
        idle(100);
    }

    /**
     * The main looper is paused in Robolectric, so this runs only the tasks due within the given
     * span, which keeps countdown timing exact.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Stands in for a caller-supplied skip control: it returns the given view both alone and as a
     * one-item list, and writes every second passed to updateCountdown into ticks.
     */
    private SkipViewHolder skipHolder(final List<Integer> ticks, final View view) {
        return new SkipViewHolder() {
            public View getView() {
                return view;
            }

            public List<View> getViews() {
                return Arrays.asList(view);
            }

            public void updateCountdown(int seconds) {
                ticks.add(seconds);
            }
        };
    }

    @Test
    public void showsImageSplashUntilTimeout() {
        show(data(MATERIAL_IMAGE, 2000, 0), null);
        assertEquals(List.of("shown", "progress 0/2000"), events);
        assertTrue(creator.materialView.getView().isShown() && creator.convertBar.isShown());
        assertTrue(creator.skipView instanceof CountdownSkipButton && creator.skipView.isShown());
        // calls while the splash shows leave its data
        creator.showSplash(data(MATERIAL_IMAGE, 5000, 0), null);
        creator.showSplash(null, null);
        idle(2000);
        assertEquals(List.of("shown", "progress 0/2000", "progress 1000/2000", "progress 2000/2000",
                "timeout 2000/2000"), events);
        // destroyAd must empty the ad view, so zero children are expected afterwards.
        creator.destroyAd();
        assertEquals(0, ((ViewGroup) creator.getAdView()).getChildCount());
    }

    @Test
    public void containerAttachedBeforeShowGetsMaterialAndVideo() {
        FakePlayer player = new FakePlayer();
        creator = new AdViewCreator(app);
        creator.setAdListener(new Recorder());
        RelativeLayout hidden = new RelativeLayout(app);
        hidden.setVisibility(View.INVISIBLE);
        hidden.addView(creator.getAdView());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(hidden);
        creator.showSplash(data(MATERIAL_VIDEO, 5000, 0), player);
        hidden.setVisibility(View.VISIBLE);
        player.listener.onPrepared();
        assertTrue(player.view.isShown());
        assertEquals(List.of("play", "shown"), events);
    }

    @Test
    public void reattachKeepsViewsAndResumesCountdown() {
        show(data(MATERIAL_IMAGE, 2000, 0), null);
        ViewGroup container = (ViewGroup) creator.getAdView();
        ViewGroup parent = (ViewGroup) container.getParent();
        int children = creator.rootLayout.getChildCount();
        parent.removeView(container);
        idle(5000);
        parent.addView(container);
        idle(2000);
        assertEquals(children, creator.rootLayout.getChildCount());
        assertEquals(List.of("shown", "progress 0/2000", "progress 1000/2000", "progress 2000/2000",
                "timeout 2000/2000"), events);
    }

    @Test
    public void destroyStopsCountdownAndReleasesPlayer() throws InterruptedException {
        FakePlayer player = new FakePlayer();
        show(data(MATERIAL_VIDEO, 5000, 0), player);
        creator.destroyAd();
        idle(10000);
        assertEquals(List.of("play", "shown", "progress 0/5000"), events);
        assertTrue(player.released.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void countdownDefaultsTo3000AndTicksEachSecond() {
        SplashHelper.SplashData data = data(MATERIAL_IMAGE, 0, 0);
        List<Integer> ticks = new ArrayList<>();
        data.skipHolder = skipHolder(ticks, new TextView(app));
        show(data, null);
        idle(2000);
        assertEquals(List.of(3, 2, 1), ticks);
        assertEquals(List.of("shown", "progress 0/3000", "progress 1000/3000", "progress 2000/3000"), events);
        idle(1000);
        assertEquals("progress 3000/3000", events.get(4));
        assertTrue(events.get(5).startsWith("timeout"));
        assertEquals(6, events.size());
    }

    @Test
    public void skipClosesAndStopsCountdown() {
        for (boolean custom : new boolean[]{false, true}) {
            events.clear();
            SplashHelper.SplashData data = data(MATERIAL_IMAGE, 5000, 0);
            if (custom) {
                data.skipHolder = skipHolder(new ArrayList<Integer>(), new TextView(app));
            }
            show(data, null);
            idle(1000);
            creator.skipView.performClick();
            idle(10000);
            assertEquals(List.of("shown", "progress 0/5000", "progress 1000/5000", "closed"), events);
        }
    }

    @Test
    public void clicksReachListenerOnlyWhereAdItemAllows() {
        show(data(MATERIAL_IMAGE, 5000, ClickArea.ClickBt.flag | ClickArea.Logo.flag), null);
        creator.materialView.getView().performClick();
        // the refused click leaves the countdown running; an accepted one stops it
        idle(1000);
        creator.logoView.performClick();
        creator.convertBar.performClick();
        idle(10000);
        assertEquals(List.of("shown", "progress 0/5000", "progress 1000/5000", "logo", "convertBar"), events);
    }

    @Test
    public void materialFollowsTypeLayoutAndPlayMode() {
        Object[][] cases = {
                {MATERIAL_IMAGE, false, 1, ImageMaterialView.class},
                {MATERIAL_GRAPHIC_MIX, true, 1, PortGraphicMixView.class},
                {MATERIAL_GRAPHIC_MIX, false, 1, LandGraphicMixView.class},
                {MATERIAL_VIDEO, false, 1, VideoMaterialView.class},
                {MATERIAL_VIDEO, false, 0, null},
        };
        for (Object[] c : cases) {
            SplashHelper.SplashData data = data((int) c[0], 3000, 0);
            data.bottomLayout = (boolean) c[1];
            // Replacing adItem drops the click flags and title from the data helper.
            data.adInfo.adItem = new AdItemData((int) c[2], false, 0, 0, null, null);
            // A local creator with no listener and no attached view, since only the chosen
            // material class is checked.
            AdViewCreator creator = new AdViewCreator(app);
            creator.showSplash(data, new FakePlayer());
            assertEquals(c[3], creator.materialView == null ? null : creator.materialView.getClass());
        }
    }

    @Test
    public void layoutModePlacesSkipAndVolume() {
        // splash style, top style, skip rule, skip bottom margin in dp, volume rule
        int[][] cases = {
                {0, 0, ALIGN_PARENT_TOP, 0, ALIGN_PARENT_BOTTOM},
                {1, 0, ALIGN_PARENT_BOTTOM, 60 + 22 + 100, ALIGN_PARENT_TOP},
                {2, 0, ALIGN_PARENT_BOTTOM, 70, ALIGN_PARENT_TOP},
                {1, 1, ALIGN_PARENT_TOP, 0, ALIGN_PARENT_BOTTOM},
        };
        // Margins are compared in pixels, so the dp column is scaled by density: style 1 expects
        // 60 + 22 + 100 = 182 dp, which at density 1.5 is Math.round(273.0) = 273 px.
        float density = app.getResources().getDisplayMetrics().density;
        for (int[] c : cases) {
            SplashHelper.SplashData data = data(MATERIAL_VIDEO, 3000, 0);
            data.bottomLayout = true;
            data.topStyle = c[1] == 1;
            data.adInfo.adItem = new AdItemData(1, false, c[0], 0, null, null);
            final View bottom = new View(app);
            // The bottom area is supplied as a view factory; the last assertion checks whether
            // this exact view became a direct child of the ad view.
            data.bottomArea = () -> bottom;
            show(data, new FakePlayer());
            RelativeLayout.LayoutParams skip = (RelativeLayout.LayoutParams) creator.skipView.getLayoutParams();
            // getRule returns 0 for an unset rule, so a nonzero value means the skip view is
            // aligned to that parent edge.
            assertNotEquals(0, skip.getRule(c[2]));
            assertEquals(Math.round(c[3] * density), skip.bottomMargin);
            RelativeLayout.LayoutParams volume = (RelativeLayout.LayoutParams) creator.volumeIcon.getLayoutParams();
            assertNotEquals(0, volume.getRule(c[4]));
            // the top style leaves out the caller's bottom area
            assertEquals(c[1] == 0, bottom.getParent() == creator.getAdView());
        }
    }

    @Test
    public void videoWaitsForPlayerAndErrorClosesAsTimeout() throws InterruptedException {
        FakePlayer player = new FakePlayer();
        show(data(MATERIAL_VIDEO, 5000, 0), player);
        assertEquals(CacheFileTool.getLocalPath(app, "http://a/v.mp4"), player.source);
        assertFalse(creator.skipView.isShown() || player.view.isShown());
        player.listener.onPrepared();
        assertTrue(creator.skipView.isShown() && player.view.isShown() && creator.volumeIcon.isShown());
        idle(1000);
        player.listener.onError(1, "broken");
        idle(10000);
        assertEquals(List.of("play", "shown", "progress 0/5000", "progress 1000/5000", "timeout 5000/5000"),
                events);
        assertTrue(player.released.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void volumeIconAndKeysSwitchVolume() {
        FakePlayer player = new FakePlayer();
        show(data(MATERIAL_VIDEO, 5000, 0), player);
        assertEquals(0f, player.volume, 0);
        creator.volumeIcon.performClick();
        assertEquals(1f, player.volume, 0);
        assertSame(creator.volumeOnDrawable, creator.volumeIcon.getDrawable());
        AudioManager audioManager = app.getSystemService(AudioManager.class);
        // A volume-down key at stream volume 1 mutes the player and shows the off icon; the same
        // key at stream volume 5 switches the player back to 1.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        player.view.dispatchKeyEvent(down);
        assertEquals(0f, player.volume, 0);
        assertSame(creator.volumeOffDrawable, creator.volumeIcon.getDrawable());
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        player.view.dispatchKeyEvent(down);
        assertEquals(1f, player.volume, 0);
    }

    /**
     * Writes one string per callback, with elapsed and total in progress and timeout entries, so
     * tests can compare whole event sequences.
     */
    private class Recorder implements SplashAdView.AdListener {
        public void onAdShown() {
            events.add("shown");
        }

        public void onProgress(long elapsed, long total) {
            events.add("progress " + elapsed + "/" + total);
        }

        public void onAdTimeout(long elapsed, long total) {
            events.add("timeout " + elapsed + "/" + total);
        }

        public void onAdClosed(View view, int[] interactiveInfo) {
            events.add("closed");
        }

        public void onConvertBarClick(View view, int[] interactiveInfo) {
            events.add("convertBar");
        }

        public void onLogoClick(View view, int[] interactiveInfo) {
            events.add("logo");
        }

        public void onMaterialClick(View view, int[] interactiveInfo) {
            events.add("material");
        }
    }

    /**
     * Captures the listener so tests fire onPrepared and onError themselves, records the data
     * source and volume for assertions, and ignores the play mode.
     */
    private class FakePlayer implements VideoPlayer {
        final View view = new View(app);
        /**
         * A latch rather than a flag, so a test can wait with a timeout for release.
         */
        final CountDownLatch released = new CountDownLatch(1);
        SplashVideoListener listener;
        String source;
        float volume = -1;

        public View getView() {
            return view;
        }

        public void setListener(SplashVideoListener listener) {
            this.listener = listener;
        }

        public void setDataSource(String path) {
            source = path;
        }

        public void setPlayMode(int playMode) {
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public void play() {
            events.add("play");
        }

        public void release() {
            released.countDown();
        }
    }
}
