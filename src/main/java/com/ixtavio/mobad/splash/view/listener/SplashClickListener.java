/*
 * Callbacks for the three kinds of splash click: skip, an ad area with its ClickArea, and the
 * volume icon.
 */
package com.ixtavio.mobad.splash.view.listener;

import android.view.View;

import com.ixtavio.mobad.cmn.ui.click.ClickArea;

/**
 * The clicks on a splash view.
 */
public interface SplashClickListener {

    void onSkipClicked(View v, int[] interactiveInfo);

    void onAdClicked(View view, int[] interactiveInfo, ClickArea source);

    void onVolumeIconClick();
}
