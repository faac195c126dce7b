package com.ixtavio.mobad.ad.nativead;

/**
 * An image of an ad's material: an icon, an image or the logo.
 */
public interface LogoInfo {

    /**
     * The image's download url. Its cached copy sits at CacheFileTool.getLocalPath of that url.
     */
    String getUrl();
}
