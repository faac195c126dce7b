package com.ixtavio.mobad.model.data;

import android.text.TextUtils;

/**
 * An ad item: how its splash plays, places its skip button, shows its logo and takes clicks.
 */
public class AdItemData {

    private final int playMode;
    private final boolean largeStyle;
    private final int splashStyle;
    private final int clickAreas;
    private final MaterialFileData logoFile;
    private final String logoText;

    /**
     * @param playMode    how a video plays: 1 from the cached file
     * @param largeStyle  the large skip button
     * @param splashStyle where the skip button sits in bottom layout: 0 at the top, 1 above the
     *                    convert bar, 2 over the bottom area
     * @param clickAreas  the flags of the ClickArea values that take clicks
     */
    public AdItemData(int playMode, boolean largeStyle, int splashStyle, int clickAreas,
                      MaterialFileData logoFile, String logoText) {
        this.playMode = playMode;
        this.largeStyle = largeStyle;
        this.splashStyle = splashStyle;
        // A bit set of ClickArea flags. For example, 3 (1 | 2) lets the button and the logo take
        // clicks.
        this.clickAreas = clickAreas;
        this.logoFile = logoFile;
        this.logoText = logoText;
    }

    public int getPlayMode() {
        return playMode;
    }

    public boolean isLargeStyle() {
        return largeStyle;
    }

    public int getSplashStyle() {
        return splashStyle;
    }

    public int getClickAreas() {
        return clickAreas;
    }

    /**
     * True when there is a logo file or non-empty logo text; both may be present.
     */
    public boolean hasLogo() {
        return logoFile != null || !TextUtils.isEmpty(logoText);
    }

    public MaterialFileData getLogoFile() {
        return logoFile;
    }

    public String getLogoText() {
        return logoText;
    }
}
