// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.app.Activity;

/**
 * A rewarded video ad: a video played to its end earns the reward. It cannot play in an activity
 * that is finishing.
 */
public class TTRdVideoObject extends VideoVsObject {

    private RdVrInteractionListener listener;

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        this.listener = listener;
    }

    public void showRdVideoVr(Activity activity) {
        if (activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        play(activity);
    }

    @Override
    void onShown() {
        listener.onShow();
    }

    @Override
    void onBarClick() {
        listener.onVideoBarClick();
    }

    @Override
    void onComplete() {
        listener.onVideoComplete();
        listener.onRdVerify(true, 1, "reward", 0, "");
    }

    @Override
    void onClosed() {
        listener.onClose();
    }

    public interface RdVrInteractionListener {
        void onSkippedVideo();

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onShow();
    }
}
