// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the outside ad SDK (no registry serves it): a banner. Its view is a plain text bar,
 * hidden until the load fills it; a click on it is the ad's click, a long press closes it.
 */
public class BannerAd extends StubAd {
    private IBannerAdListener listener;
    private final TextView adView;

    public BannerAd(Activity activity, String posId) {
        super(activity, posId);
        adView = new TextView(activity);
        adView.setText("Ad " + posId);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        adView.setGravity(Gravity.CENTER);
        adView.setVisibility(View.GONE);
        adView.setOnClickListener(v -> listener.onAdClick());
        adView.setOnLongClickListener(v -> {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            listener.onAdClose();
            return true;
        });
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        load();
    }

    @Override
    void onFilled() {
        listener.onAdReady();
        adView.setVisibility(View.VISIBLE);
        listener.onAdShow();
    }

    @Override
    void onNoFill(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
