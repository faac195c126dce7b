package com.ixtavio.mobad.splash;

import android.content.Context;

import com.ixtavio.mobad.ad.view.BottomAreaHolder;
import com.ixtavio.mobad.ad.view.SkipViewHolder;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;

/**
 * The data of a splash and the checks and getters that read it.
 */
public class SplashHelper {

    /**
     * The values of SplashData.materialType. Any other value matches none of the checks below, so
     * every file getter returns null for it.
     */
    public static final int MATERIAL_IMAGE = 1;
    public static final int MATERIAL_VIDEO = 2;
    public static final int MATERIAL_GRAPHIC_MIX = 3;

    private static final String DEFAULT_BUTTON_TEXT = "View details";

    /**
     * A splash can be built only with an ad item and its material.
     */
    public static boolean isValid(SplashData data) {
        return data != null && data.adInfo != null && data.adInfo.adItem != null
                && data.adInfo.materialData != null;
    }

    public static boolean isGraphicMix(int materialType) {
        return materialType == MATERIAL_GRAPHIC_MIX;
    }

    public static boolean isImageType(int materialType) {
        return materialType == MATERIAL_IMAGE;
    }

    public static boolean isVideoType(int materialType) {
        return materialType == MATERIAL_VIDEO;
    }

    /**
     * The material's button text, or a default one when it has none.
     */
    public static String getButtonText(Context context, SplashData data) {
        // Call this only on data that passes isValid: a null adInfo or material throws here.
        MaterialData material = data.adInfo.materialData;
        return material.hasButtonText() ? material.getButtonText() : DEFAULT_BUTTON_TEXT;
    }

    /**
     * The graphic mix and image getters both read the material's image file. Each returns null on
     * a type mismatch, so callers must check for null.
     */
    public static MaterialFileData getMixImageFile(SplashData data) {
        return isGraphicMix(data.materialType) ? data.adInfo.materialData.getImageFile() : null;
    }

    public static MaterialFileData getImageFile(SplashData data) {
        return isImageType(data.materialType) ? data.adInfo.materialData.getImageFile() : null;
    }

    public static MaterialFileData getVideoFile(SplashData data) {
        return isVideoType(data.materialType) ? data.adInfo.materialData.getVideoFile() : null;
    }

    public static boolean isCustomSkip(SplashData data) {
        return data.skipHolder != null;
    }

    /**
     * Every splash has a convert bar but the portrait graphic mix, which shows its own texts and
     * button.
     */
    public static boolean hasConvertBar(SplashData data) {
        // Only bottomLayout together with a graphic mix drops the bar. An image or video splash,
        // and a top-style graphic mix, keep it.
        return !(data.bottomLayout && isGraphicMix(data.materialType));
    }

    /**
     * The ad behind a splash.
     */
    public static class AdInfo {
        public AdItemData adItem;
        public MaterialData materialData;
    }

    /**
     * What the caller hands to the splash view.
     */
    public static class SplashData {
        // one of the MATERIAL_ values
        public int materialType;
        public AdInfo adInfo;
        // the material leaves room at the bottom for the caller's bottom area
        public boolean bottomLayout;
        // the widgets sit at the top, over a full material, without the bottom area
        public boolean topStyle;
        public BottomAreaHolder bottomArea;
        // the caller's skip control, in place of the countdown button
        public SkipViewHolder skipHolder;
        // ms the splash shows; 0 or less counts 3000
        public long duration;
        // the convert bar's gradient colours
        public int startColor;
        public int endColor;
    }
}
