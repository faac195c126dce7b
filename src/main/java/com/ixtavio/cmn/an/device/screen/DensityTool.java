/*
 * Converts dp sizes to whole pixels.
 */
package com.ixtavio.cmn.an.device.screen;

import android.content.Context;

/**
 * Converts between dp and pixels.
 */
public class DensityTool {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dpValue * density + 0.5f);
    }
}
