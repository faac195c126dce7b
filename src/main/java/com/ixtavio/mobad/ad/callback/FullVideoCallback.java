package com.ixtavio.mobad.ad.callback;

/**
 * Hears a full-screen video ad: what an AdCallback hears, and the video's end.
 */
public interface FullVideoCallback extends AdCallback {

    /**
     * Heard when the video plays to its end, separately from onAdClose and onAdDismiss.
     */
    void onVideoComplete();
}
