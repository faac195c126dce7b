package com.ixtavio.mobad.ad.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A loaded native ad: its material, and the binding of its views.
 */
public interface NativeAdData {

    String getTitle();

    String getDescription();

    List<LogoInfo> getIconList();

    List<LogoInfo> getImageList();

    int getCreativeType();

    /**
     * In milliseconds.
     */
    int getVideoDuration();

    /**
     * Like each icon and image, the logo is known only by its url.
     */
    LogoInfo getLogo();

    boolean hasAdFlag();

    String getAdFlagText();

    String getButtonText();

    void release();

    /**
     * Puts the ad's media view in mediaContainer; video events and failures go to mediaListener.
     */
    void bindMediaView(Context context, FrameLayout mediaContainer, MediaListener mediaListener);

    /**
     * Registers the clickable views of the ad shown in container.
     */
    void bindToView(Context context, FrameLayout container, List<View> clickViews);

    void setInteractionListener(InteractionListener listener);
}
