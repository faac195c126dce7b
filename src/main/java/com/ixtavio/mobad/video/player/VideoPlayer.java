package com.ixtavio.mobad.video.player;

import android.view.View;

import com.ixtavio.mobad.splash.view.listener.SplashVideoListener;

/**
 * A video player, handed in by the caller of the splash view.
 */
public interface VideoPlayer {

    /**
     * The view the video shows in.
     */
    View getView();

    /**
     * The splash view's listener for errors, prepare and completion.
     */
    void setListener(SplashVideoListener listener);

    void setDataSource(String path);

    void setPlayMode(int playMode);

    void setVolume(float volume);

    void play();

    void release();
}
