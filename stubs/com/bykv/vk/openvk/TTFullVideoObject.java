// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.app.Activity;

/**
 * A full-screen video ad.
 */
public class TTFullVideoObject extends VideoVsObject {

    private FullVideoVsInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void setShowDownLoadBar(boolean showDownLoadBar) {
        this.showDownLoadBar = showDownLoadBar;
    }

    public void showFullVideoVs(Activity activity) {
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
    }

    @Override
    void onClosed() {
        listener.onClose();
    }

    public interface FullVideoVsInteractionListener {
        void onSkippedVideo();

        void onVideoComplete();

        void onShow();

        void onVideoBarClick();

        void onClose();
    }
}
