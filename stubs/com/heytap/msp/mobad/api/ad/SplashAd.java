// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the outside ad SDK (no registry serves it): a portrait splash. It loads as it is
 * made, shows as a dialog with the params' title and description, and dismisses itself after
 * SHOW_MILLIS or on its close button.
 */
public class SplashAd extends StubAd {
    static final long SHOW_MILLIS = 3000L;

    private final ISplashAdListener listener;
    private final SplashAdParams params;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(activity, posId);
        this.listener = listener;
        this.params = params;
        load();
    }

    @Override
    void onFilled() {
        showDialog(params.title + "\n" + params.desc);
        listener.onAdShow();
        listener.onAdShow(posId);
        handler.postDelayed(() -> dialog.dismiss(), SHOW_MILLIS);
    }

    @Override
    void onNoFill(int code, String msg) {
        listener.onAdFailed(code, msg);
        listener.onAdFailed(msg);
    }

    @Override
    void onClick() {
        listener.onAdClick();
    }

    @Override
    void onClosed() {
        handler.removeCallbacksAndMessages(null);
        listener.onAdDismissed();
    }
}
