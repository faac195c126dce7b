/*
 * Builds a material as a vertical, centred LinearLayout that subclass constructors fill by calling
 * addImage and addText in display order. The same layout is the view returned by getView and the
 * click target. setCallback sends a click anywhere on the layout to the listener as a ClickElement
 * click, and destroy empties the layout of its children.
 */
package com.ixtavio.mobad.splash.view.material;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.device.screen.DensityTool;
import com.ixtavio.mobad.cmn.ui.click.AdViewUtils;
import com.ixtavio.mobad.cmn.ui.click.ClickArea;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.splash.view.ViewLayoutHelper;
import com.ixtavio.mobad.splash.view.listener.SplashClickListener;

/**
 * Base of the splash materials: a vertical layout that the subclasses fill and whose clicks
 * count as clicks on the material.
 */
public class MaterialView {

    public final Context context;
    public final LinearLayout layout;

    public MaterialView(Context context) {
        this.context = context;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
    }

    public View getView() {
        return layout;
    }

    /**
     * Works before or after the subclass adds children because the click is bound to the layout
     * itself; a null callback is accepted and makes clicks do nothing, since bindClick checks for
     * it.
     */
    public void setCallback(SplashClickListener callback) {
        ViewLayoutHelper.bindClick(layout, ClickArea.ClickElement, callback);
    }

    public void destroy() {
        layout.removeAllViews();
    }

    /**
     * Adds the cached image of the file. A weight above 0 shares out the free height, 0 keeps
     * the image's own proportions.
     */
    public void addImage(MaterialFileData file, float weight) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);
        // A null file leaves an empty image view that still takes its place and weight in the
        // layout.
        if (file != null) {
            image.setImageDrawable(AdViewUtils.loadDrawable(context, file.getUrl()));
        }
        // A weighted image gets height 0 so that LinearLayout's weight sharing sets it; for
        // example, weight 1 takes all the height the texts leave, and width always matches the
        // parent.
        int height = weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, weight));
    }

    public TextView addText(String text, int sizeDp) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        textView.setGravity(Gravity.CENTER);
        int pad = DensityTool.dip2px(context, 8);
        textView.setPadding(pad, pad, pad, pad);
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
