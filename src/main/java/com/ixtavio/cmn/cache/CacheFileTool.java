package com.ixtavio.cmn.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Maps the url of a downloaded file to its place in the app's cache folder.
 */
public class CacheFileTool {

    /**
     * The cache file of the url, named by a hash of it; null for an empty url. The file exists
     * only once the url has been downloaded there.
     */
    public static String getLocalPath(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A name-based UUID (an MD5 of the url's UTF-8 bytes). The same url always maps to the
        // same file, and different urls almost never collide.
        String name = UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString();
        return new File(context.getCacheDir(), name).getAbsolutePath();
    }
}
