package com.ixtavio.cmn.an.res.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixtavio.cmn.an.log.LogTool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads resources that ship as assets.
 */
public class ResourceUtils {

    private static final String TAG = "ResourceUtils";

    /**
     * The drawable decoded from an image in the assets folder, or null if it can't be read.
     */
    public static Drawable getDrawable(Context context, String assetName) {
        // Try-with-resources closes the stream whether decoding succeeds or fails.
        try (InputStream in = context.getAssets().open(assetName)) {
            // The asset name is also the drawable's source name. A file that opens but does not
            // decode gives null without a log.
            return Drawable.createFromStream(in, assetName);
        } catch (IOException e) {
            LogTool.w(TAG, "getDrawable " + assetName, e);
            return null;
        }
    }
}
