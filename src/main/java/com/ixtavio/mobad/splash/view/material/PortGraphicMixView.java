/*
 * Stacks a portrait image with weight 1, which takes all the height the three texts leave, above
 * the title, the description and a button-styled text.
 */
package com.ixtavio.mobad.splash.view.material;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.ixtavio.cmn.an.device.screen.DensityTool;
import com.ixtavio.mobad.model.data.MaterialFileData;

/**
 * A graphic mix with a portrait image that fills the height, the title, description and a
 * button below it.
 */
public class PortGraphicMixView extends MaterialView {

    public PortGraphicMixView(Context context, String title, String desc, String buttonText,
                              MaterialFileData imageFile) {
        super(context);
        addImage(imageFile, 1);
        addText(title, 18);
        addText(desc, 14);
        // The button is a plain TextView from addText, restyled with white text on a rounded
        // filled background; it has no click listener of its own.
        TextView button = addText(buttonText, 16);
        button.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#2F6FE4"));
        background.setCornerRadius(DensityTool.dip2px(context, 20));
        button.setBackground(background);
    }
}
