package com.ixtavio.mobad.splash.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtavio.cmn.an.device.screen.DensityTool;
import com.ixtavio.cmn.ui.click.InteractiveClickListener;
import com.ixtavio.mobad.cmn.ui.click.ClickArea;
import com.ixtavio.mobad.splash.view.listener.SplashClickListener;

/**
 * Layout and click helpers of the splash view.
 */
public class ViewLayoutHelper {

    public static void addView(ViewGroup parent, View view, RelativeLayout.LayoutParams params) {
        // A view laid out again on a later attach is already in the parent: it takes the new params.
        if (view.getParent() == parent) {
            view.setLayoutParams(params);
        } else {
            parent.addView(view, params);
        }
    }

    /**
     * Hands the view's clicks to the listener as clicks on the given area.
     */
    public static void bindClick(View view, final ClickArea area, final SplashClickListener listener) {
        // A null listener still leaves the view clickable, but the click goes nowhere.
        view.setOnClickListener(new InteractiveClickListener() {
            @Override
            public void onViewClick(View v, int[] interactiveInfo) {
                if (listener != null) {
                    listener.onAdClicked(v, interactiveInfo, area);
                }
            }
        });
    }

    /**
     * The height in px of the caller's bottom area: 100 dp.
     */
    public static int getBottomHeight(Context context) {
        return DensityTool.dip2px(context, 100);
    }

    /**
     * The top margin in dp of the widgets at the top: 16 dp below the status bar.
     */
    public static int getTopOffset(Context context) {
        Resources res = context.getResources();
        // The status bar height comes from the platform's dimen resource. When none is found the
        // id is 0 and the offset is 16 dp alone.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id == 0 ? 0 : res.getDimensionPixelSize(id);
        // This converts px back to dp. For example, 72 px at density 3 is 24 dp, plus 16 gives 40;
        // the cast drops any fraction.
        return (int) (statusBar / res.getDisplayMetrics().density) + 16;
    }
}
