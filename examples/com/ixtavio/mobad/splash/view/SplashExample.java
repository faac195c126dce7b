/*
 * Shows two image splashes through AdViewCreator under Robolectric and prints each listener call.
 * First the image is written as a PNG to the cache file that CacheFileTool derives from IMAGE_URL,
 * so the view can read it locally. show fills a SplashData for an image splash with the given
 * duration and gradient colours, attaches the creator's view to the activity and returns the
 * creator. The test then advances the main looper's clock to let the countdown run, and destroys
 * each creator when it is done.
 */
package com.ixtavio.mobad.splash.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ixtavio.cmn.cache.CacheFileTool;
import com.ixtavio.mobad.cmn.ui.click.ClickArea;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.splash.SplashHelper;
import com.ixtavio.mobad.view.SplashAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Plays the caller of the splash view: an image splash that counts down to its end, then one
 * that is skipped. Prints what the listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashExample {

    /**
     * Used as the key from which the image's local cache path is derived.
     */
    private static final String IMAGE_URL = "https://example.com/splash.png";

    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller's downloader has put the image in the cache.
        Bitmap image = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(255, 152, 0));
        try (FileOutputStream out = new FileOutputStream(CacheFileTool.getLocalPath(activity, IMAGE_URL))) {
            // Quality 100 has no effect for PNG, which is lossless.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("-- splash 1: runs to its end");
        AdViewCreator first = show(activity, 3000);
        // Four seconds is past the 3000 ms duration, so the countdown reaches its end before
        // destroyAd is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        first.destroyAd();

        System.out.println("-- splash 2: skipped");
        AdViewCreator second = show(activity, 5000);
        // This is one second into a 5000 ms splash, so the skip click below comes while the
        // countdown is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        second.skipView.performClick();
        second.destroyAd();
    }

    private AdViewCreator show(Activity activity, long duration) {
        SplashHelper.SplashData data = new SplashHelper.SplashData();
        data.materialType = SplashHelper.MATERIAL_IMAGE;
        data.duration = duration;
        data.startColor = Color.rgb(47, 111, 228);
        data.endColor = Color.rgb(0, 172, 193);
        data.adInfo = new SplashHelper.AdInfo();
        // Its click-area argument is ClickArea.ClickBt.flag.
        data.adInfo.adItem = new AdItemData(1, true, 0, ClickArea.ClickBt.flag, null, "Ad");
        data.adInfo.materialData = new MaterialData("Spring sale", "Everything half price",
                "Shop now", true, new MaterialFileData(IMAGE_URL), null);

        AdViewCreator creator = new AdViewCreator(activity);
        creator.setAdListener(new Printer());
        creator.showSplash(data, null);
        // getAdView is read after showSplash, so the view is built before it is attached.
        activity.setContentView(creator.getAdView());
        return creator;
    }

    /**
     * Only prints. onProgress and onAdTimeout show elapsed and total as they are received.
     */
    private static class Printer implements SplashAdView.AdListener {
        public void onAdShown() {
            System.out.println("onAdShown");
        }

        public void onProgress(long elapsed, long total) {
            System.out.println("onProgress " + elapsed + " / " + total);
        }

        public void onAdTimeout(long elapsed, long total) {
            System.out.println("onAdTimeout " + elapsed + " / " + total);
        }

        public void onAdClosed(View view, int[] interactiveInfo) {
            System.out.println("onAdClosed");
        }

        public void onConvertBarClick(View view, int[] interactiveInfo) {
            System.out.println("onConvertBarClick");
        }

        public void onLogoClick(View view, int[] interactiveInfo) {
            System.out.println("onLogoClick");
        }

        public void onMaterialClick(View view, int[] interactiveInfo) {
            System.out.println("onMaterialClick");
        }
    }
}
