package com.ixtavio.mobad.splash.view.material;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A material that shows the video player's view.
 */
public class VideoMaterialView extends MaterialView {

    public final View videoView;

    public VideoMaterialView(Context context, View videoView) {
        super(context);
        this.videoView = videoView;
        // A null video view leaves the material empty, and playVideo then does nothing.
        if (videoView != null) {
            // Hidden until the player is prepared, so no empty frame shows.
            videoView.setVisibility(View.INVISIBLE);
            // Added match-parent both ways, so the video fills the layout.
            layout.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void playVideo() {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }
    }
}
