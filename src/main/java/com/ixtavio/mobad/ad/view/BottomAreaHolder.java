package com.ixtavio.mobad.ad.view;

import android.view.View;

/**
 * The caller's bottom area of a splash, shown below the material in bottom layout.
 */
public interface BottomAreaHolder {

    View getView();
}
