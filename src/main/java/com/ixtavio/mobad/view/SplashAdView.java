package com.ixtavio.mobad.view;

import android.view.View;

import com.ixtavio.mobad.view.event.MaterialEvent;

/**
 * A splash ad view: the caller sets a listener, attaches getAdView() to a window and destroys
 * the ad when done.
 */
public interface SplashAdView {

    void setAdListener(AdListener listener);

    View getAdView();

    void onResume();

    void onRelease();

    /**
     * The event carries no data, so this is a plain signal.
     */
    void onMaterialUpdate(MaterialEvent event);

    void destroyAd();

    /**
     * What the splash reports to its caller. Times are in ms.
     */
    interface AdListener {

        void onAdShown();

        void onProgress(long elapsed, long total);

        void onAdTimeout(long elapsed, long total);

        /**
         * Each click callback passes the clicked view and its interactiveInfo.
         */
        void onAdClosed(View view, int[] interactiveInfo);

        void onConvertBarClick(View view, int[] interactiveInfo);

        void onLogoClick(View view, int[] interactiveInfo);

        void onMaterialClick(View view, int[] interactiveInfo);
    }
}
