package com.ixtavio.mobad.cmn.ui.click;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixtavio.cmn.cache.CacheFileTool;
import com.ixtavio.mobad.model.data.AdItemData;

/**
 * View helpers of the ad views.
 */
public class AdViewUtils {

    /**
     * The image downloaded for the url, read from the cache; null while it is not there.
     */
    public static Drawable loadDrawable(Context context, String url) {
        // Null for an empty url, which has no cache file.
        String path = CacheFileTool.getLocalPath(context, url);
        // decodeFile gives null for a missing or undecodable file, so a download still in progress
        // yields null rather than an error.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Whether the ad item lets the given area take a click.
     */
    public static boolean canClick(AdItemData adItem, ClickArea area) {
        // Example: clickAreas 5 (1 | 4) lets ClickBt and ClickElement take clicks, but not Logo.
        return (adItem.getClickAreas() & area.flag) != 0;
    }
}
