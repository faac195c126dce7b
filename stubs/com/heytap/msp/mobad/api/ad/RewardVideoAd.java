// Stand-in for the outside ad SDK (com.heytap.msp.mobad.api), which no registry serves: not its code.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for the outside ad SDK (no registry serves it): a reward video, shown as a dialog that
 * plays for VIDEO_MILLIS. Played to the end it rewards; closed before the end it reports the close
 * with the position reached.
 */
public class RewardVideoAd extends StubAd {
    private final IRewardVideoAdListener listener;
    private long startTime;
    private boolean completed;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void loadAd(RewardVideoAdParams params) {
        load();
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        if (showDialog("Video " + posId)) {
            startTime = SystemClock.uptimeMillis();
            completed = false;
            listener.onVideoPlayStart();
            handler.postDelayed(() -> {
                completed = true;
                listener.onVideoPlayComplete();
                listener.onReward();
            }, VIDEO_MILLIS);
        }
    }

    @Override
    void onFilled() {
        listener.onAdSuccess();
    }

    @Override
    void onNoFill(int code, String msg) {
        listener.onAdFailed(code, msg);
    }

    @Override
    void onClick() {
        listener.onAdClick(SystemClock.uptimeMillis() - startTime);
    }

    @Override
    void onClosed() {
        handler.removeCallbacksAndMessages(null);
        if (!completed) {
            listener.onVideoPlayClose(SystemClock.uptimeMillis() - startTime);
        }
    }
}
