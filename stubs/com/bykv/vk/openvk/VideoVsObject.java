// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

/**
 * A full-screen video ad, played in a dialog: the video completes after its length, the
 * download bar (android.R.id.button1) is a bar click, and closing the dialog closes the ad.
 */
abstract class VideoVsObject extends TTNtObject {

    private static final long VIDEO_MILLIS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    boolean showDownLoadBar = true;

    void play(Activity activity) {
        Button bar = new Button(activity);
        bar.setId(android.R.id.button1);
        bar.setText("Download");
        bar.setVisibility(showDownLoadBar ? View.VISIBLE : View.GONE);
        bar.setOnClickListener(v -> onBarClick());
        final Runnable complete = this::onComplete;
        AdDialog.show(activity, bar, () -> {
            onShown();
            handler.postDelayed(complete, VIDEO_MILLIS);
        }, () -> {
            handler.removeCallbacks(complete);
            onClosed();
        });
    }

    abstract void onShown();

    abstract void onBarClick();

    abstract void onComplete();

    abstract void onClosed();
}
