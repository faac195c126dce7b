/*
 * Defines a white 12 dp TextView that is the splash's SkipViewHolder, acting as its own single
 * view. Its background and countdown text depend on the style set before updateCountdown is
 * called.
 */
package com.ixtavio.mobad.splash.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.cmn.an.device.screen.DensityTool;
import com.ixtavio.mobad.ad.view.SkipViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * The splash's own skip button, which shows the seconds left.
 */
public class CountdownSkipButton extends TextView implements SkipViewHolder {

    /**
     * Defaults to 0, so a button whose setStyle was never called shows only the seconds and has no
     * background.
     */
    private int style;

    public CountdownSkipButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    }

    /**
     * 1: a pill that reads "Skip" and the seconds; else a round button with the seconds alone.
     */
    public void setStyle(int style) {
        this.style = style;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        if (style == 1) {
            background.setCornerRadius(DensityTool.dip2px(getContext(), 14));
        } else {
            background.setShape(GradientDrawable.OVAL);
        }
        setBackground(background);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public List<View> getViews() {
        return Collections.<View>singletonList(this);
    }

    @Override
    public void updateCountdown(int seconds) {
        // Reads the style last set: for example, style 1 with 3 seconds reads "Skip 3", and any
        // other style reads "3".
        setText(style == 1 ? "Skip " + seconds : String.valueOf(seconds));
    }
}
