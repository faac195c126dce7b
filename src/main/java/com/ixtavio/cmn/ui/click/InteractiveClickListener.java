package com.ixtavio.cmn.ui.click;

import android.view.View;

/**
 * A click listener that also hands on where the clicked view sits on the screen.
 */
public abstract class InteractiveClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // A new array is made for each click, so a listener may keep the one it receives.
        int[] location = new int[2];
        // Gives the view's top-left corner, measured from the screen's origin, not the window's.
        v.getLocationOnScreen(location);
        onViewClick(v, location);
    }

    /**
     * @param interactiveInfo the x and y of the view on the screen
     */
    public abstract void onViewClick(View v, int[] interactiveInfo);
}
