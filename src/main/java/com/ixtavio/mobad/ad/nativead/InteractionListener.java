package com.ixtavio.mobad.ad.nativead;

/**
 * Hears a native ad's first click and first show.
 */
public interface InteractionListener {

    void onClick();

    void onShow();
}
