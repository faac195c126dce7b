package com.ixtavio.mobad.splash.view.material;

import android.content.Context;

import com.ixtavio.mobad.model.data.MaterialFileData;

/**
 * A graphic mix with a landscape image: the title above the image, the description below it.
 */
public class LandGraphicMixView extends MaterialView {

    public LandGraphicMixView(Context context, String title, String desc, MaterialFileData imageFile) {
        super(context);
        addText(title, 20);
        // With weight 0 the image keeps its proportions between the 20 dp title and the 14 dp
        // description.
        addImage(imageFile, 0);
        addText(desc, 14);
    }
}
