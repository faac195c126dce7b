package com.ixtavio.mobad.ad.view;

import android.view.View;

import java.util.List;

/**
 * A skip control of a splash: its view, the views that skip when clicked, and the countdown it
 * shows.
 */
public interface SkipViewHolder {

    View getView();

    List<View> getViews();

    void updateCountdown(int seconds);
}
