package com.ixtavio.mobad.ad.nativead;

/**
 * A LogoInfo given by its image address and text.
 */
public class LogoImageInfo implements LogoInfo {

    private final String url;
    private final String text;

    public LogoImageInfo(String url, String text) {
        this.url = url;
        this.text = text;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getText() {
        return text;
    }
}
