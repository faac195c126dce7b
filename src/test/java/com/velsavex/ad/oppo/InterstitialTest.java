/*
 * Interstitial tests run the ad object's interstitial flow after banner and native interstitial
 * init, checking which source shows: the preloaded noble slot, the default dialog or a native
 * interstitial view found in the activity. noFill decides which slots fail, set switches which
 * kind is tried first and the permission mode, and the close paths are checked for clearing
 * isShowInterstitial and requesting the banner again.
 */
package com.velsavex.ad.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ad.nativeads.NativeInterstitialController;
import app.ad.nativeads.R;
import base.ads.config.AdSettings;

public class InterstitialTest extends PlatformTestBase {

    /**
     * Null when the activity holds no native interstitial title view, so tests read it as nothing
     * shown.
     */
    private String shownNative() {
        TextView title = activity.findViewById(R.id.native_interstitial_title);
        return title == null ? null : title.getText().toString();
    }

    /**
     * The banner is set up too because a closed interstitial requests the banner again; the 500 ms
     * idle lets preloads settle before the tests read load flags.
     */
    private void initAll() {
        ad.initNativeBanner();
        ad.initNativeInterstitial();
        idle(500);
    }

    @Test
    public void preloadedNobleShowsAndItsCloseBringsTheBannerBack() {
        initAll();
        int closes = AdSettings.interstitialCloseCount;
        ad.showInterstitial();
        assertEquals(1, ad.requestInterstitialCount);
        assertEquals("Ad noble_interstitial_1", shownNative());
        assertTrue(ad.isShowInterstitial);
        events.clear();
        activity.findViewById(R.id.native_interstitial_close).performClick();
        idle(500);
        assertNull(shownNative());
        assertFalse(ad.isShowInterstitial);
        assertEquals("native_intersititial_close", events.get(0));
        assertTrue(events.contains("banner_request_all"));
        assertEquals(closes + 1, AdSettings.interstitialCloseCount);
    }

    @Test
    public void unloadedNobleIsLoadedAndTheDefaultShows() {
        noFill("noble_interstitial_1");
        initAll();
        ad.showInterstitial();
        idle(500);
        assertTrue(events.contains("intersititial_show_success"));
        assertTrue(dialogShowing());
        ShadowDialog.getLatestDialog().dismiss();
        idle(500);
        assertFalse(ad.isShowInterstitial);
        assertTrue(events.contains("banner_request_all"));
    }

    @Test
    public void failedPreloadPreloadsTheNextSlot() {
        noFill("native_interstitial_1");
        initAll();
        assertFalse(ad.nativeInterstitialList.get(0).isLoaded);
        assertTrue(ad.nativeInterstitialList.get(1).isLoaded);
        assertTrue(ad.nativeInterstitialList.get(1).preloadOnly);
        assertNull(shownNative());
    }

    @Test
    public void nativeFirstWalksTheNativeListThenTheDefault() throws Exception {
        set("intersititial_first_ad", "native");
        noFill("noble_interstitial_1", "native_interstitial_1");
        initAll();
        ad.showInterstitial();
        assertEquals("Ad native_interstitial_2", shownNative());

        ad.nativeInterstitialList.get(1).closeInterstitial();
        noFill("native_interstitial_2");
        ad.nativeInterstitialList.get(1).isLoaded = false;
        ad.showInterstitial();
        idle(500);
        assertTrue(events.contains("native_intersititial_no_data"));
        assertTrue(events.contains("intersititial_show_success"));
    }

    @Test
    public void defaultMissFallsToNativeThenReportsAllFailed() {
        noFill("noble_interstitial_1", "interstitial_1", "interstitial_2");
        initAll();
        ad.showInterstitial();
        idle(500);
        assertEquals("Ad native_interstitial_1", shownNative());

        ad.nativeInterstitialList.get(0).closeInterstitial();
        noFill("native_interstitial_1", "native_interstitial_2");
        events.clear();
        ad.showInterstitial();
        idle(500);
        assertTrue(events.contains("intersititial_error_all"));
        assertNull(shownNative());
    }

    @Test
    public void noNetworkOpensWirelessSettingsAndStartAdAsksPermissions() throws Exception {
        set("checkPermissions", "start_ad");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        noFill("noble_interstitial_1");
        initAll();
        ad.showInterstitial();
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
