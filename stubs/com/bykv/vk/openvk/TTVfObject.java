// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A feed ad: a video ad whose view plays once it is on screen. It counts as shown once the
 * registered container is attached to a window.
 */
public class TTVfObject extends TTNtObject {

    /**
     * Image mode of a video ad.
     */
    private static final int VIDEO_MODE = 5;
    private static final double VIDEO_SECONDS = 15.5;

    private final Context context;
    private final String title;
    private final String imageUrl;
    private VideoVfListener videoListener;
    private View adView;

    TTVfObject(Context context, String codeId, int index) {
        this.context = context;
        this.title = "Ad " + index + " of " + codeId;
        this.imageUrl = "https://static.example/ad/" + codeId + "/" + index;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "Stand-in ad, no network";
    }

    public TTImage getIcon() {
        return new TTImage(imageUrl + "/icon.png");
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(imageUrl + "/image.png"));
    }

    public int getImageMode() {
        return VIDEO_MODE;
    }

    public double getVideoDuration() {
        return VIDEO_SECONDS;
    }

    public String getButtonText() {
        return "Download";
    }

    /**
     * Clicks on the creative views count as creative clicks, on the other click views as plain
     * clicks.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onCreativeClick(v, this));
        }
        // Runs once the container is attached to a window.
        container.post(() -> listener.onShow(this));
    }

    public void setVideoListener(VideoVfListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * The video starts once the view is attached to a window and completes after its duration.
     */
    public View getAdView() {
        if (adView == null) {
            TextView view = new TextView(context);
            view.setText(title);
            view.post(() -> {
                videoListener.onVideoStartPlay(this);
                view.postDelayed(() -> videoListener.onVideoComplete(this), (long) (VIDEO_SECONDS * 1000));
            });
            adView = view;
        }
        return adView;
    }

    public interface VideoVfListener {
        void onVideoLoad(TTVfObject ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoStartPlay(TTVfObject ad);

        void onVideoContinuePlay(TTVfObject ad);

        void onVideoPaused(TTVfObject ad);

        void onVideoComplete(TTVfObject ad);

        void onProgressUpdate(long current, long duration);
    }
}
