package com.ixtavio.mobad.model.data;

/**
 * A file of an ad's material, known by its download url.
 */
public class MaterialFileData {

    private final String url;

    /**
     * The url also fixes the file's place in the cache, through CacheFileTool.getLocalPath.
     */
    public MaterialFileData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
