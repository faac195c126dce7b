package com.ixtavio.mobad.splash.view.listener;

/**
 * The clicks and window changes of a splash view.
 */
public interface SplashViewCallback extends SplashClickListener {

    /**
     * Window attach and visibility changes, alongside the inherited clicks.
     */
    void onAttached();

    void onDetached();

    void onWindowVisibility(boolean visible);
}
