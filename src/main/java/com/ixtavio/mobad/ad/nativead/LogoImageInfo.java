package com.ixtavio.mobad.ad.nativead;

/**
 * A LogoInfo given by its image address; the text beside it is read by nothing here.
 */
public class LogoImageInfo implements LogoInfo {

    private final String url;

    public LogoImageInfo(String url, String text) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
