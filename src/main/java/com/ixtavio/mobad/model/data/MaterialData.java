/*
 * Holds an ad's material, set once in the constructor: its title, description, button text,
 * whether the button shows, and its image and video files. Each getter returns its field as it was
 * given.
 */
package com.ixtavio.mobad.model.data;

import android.text.TextUtils;

/**
 * The material of an ad: its texts, button and files.
 */
public class MaterialData {

    private final String title;
    private final String desc;
    private final String buttonText;
    private final boolean buttonVisible;
    private final MaterialFileData imageFile;
    private final MaterialFileData videoFile;

    public MaterialData(String title, String desc, String buttonText, boolean buttonVisible,
                        MaterialFileData imageFile, MaterialFileData videoFile) {
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.buttonVisible = buttonVisible;
        this.imageFile = imageFile;
        this.videoFile = videoFile;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * True only for text that is neither null nor empty. The visibility flag is separate, so a
     * button marked visible may still have no text.
     */
    public boolean hasButtonText() {
        return !TextUtils.isEmpty(buttonText);
    }

    public boolean isButtonVisible() {
        return buttonVisible;
    }

    public MaterialFileData getImageFile() {
        return imageFile;
    }

    public MaterialFileData getVideoFile() {
        return videoFile;
    }
}
