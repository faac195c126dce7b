/*
 * Contract between the game and an ad platform. The do methods mirror Application and Activity
 * lifecycle calls. The rest are the game's ad and navigation requests, and init takes the listener
 * that results are reported to.
 */
package base.ads.api;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * An ad platform plug-in: the application's hooks, then the game's ad calls.
 */
public interface AdPlatform {
    void doAttachBaseContext(Context context);

    void doApplication(Context context);

    void doStart();

    void doResume();

    void doPause();

    void doStop();

    void doRestart();

    void doDestroy();

    void doOnTerminate();

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnLowMemory();

    void doOnTrimMemory();

    void doNewIntent(Intent intent);

    void init(Context context, AdInitConfig config, AdEventListeners listeners, AdExtra extra, AdFlags flags);

    void initNativeBanner();

    void initNativeInterstitial();

    /**
     * The example passes a JSON-style text with location and isTimeRefresh here, but a bare name
     * to hideBanner.
     */
    void showBanner(String location_name);

    void hideBanner(String location_name);

    void showInterstitial();

    void showVideo();

    void showFullScreenVideo();

    void showNativeIcon(String location_name);

    void showFloatIcon(int top_y, int right_x);

    void hideFloatIcon();

    void showNativeMoreGame();

    void showPrivacyAgreement();

    void gotoMiniGameIntent();

    void gotoYSIntent();

    void gameExit();
}
