package com.ixtavio.mobad.splash.view.material;

import android.content.Context;

import com.ixtavio.mobad.model.data.MaterialFileData;

/**
 * A material of one image that fills the splash.
 */
public class ImageMaterialView extends MaterialView {

    public ImageMaterialView(Context context, MaterialFileData imageFile) {
        super(context);
        // With weight 1 the image takes all the free height of the layout.
        addImage(imageFile, 1);
    }
}
