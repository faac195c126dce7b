package com.ixtavio.mobad.ad.nativead;

/**
 * Hears the video events of a native ad's media view, and its failures.
 */
public interface MediaListener {

    void onError(int code, String msg);

    void onVideoStart();

    void onVideoComplete();
}
