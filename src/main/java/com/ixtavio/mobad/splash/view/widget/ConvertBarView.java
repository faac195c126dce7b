/*
 * Lays out a horizontal bar with a single-line text that takes all free width and an "Open" button
 * at its right, over the constructor's flat background colour. Callers set the text and whether
 * the button shows through setText, and the four-argument form also swaps the background for a
 * left-to-right gradient. show only sets the bar visible, so the caller can keep it hidden until
 * it is wanted.
 */
package com.ixtavio.mobad.splash.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.device.screen.DensityTool;

/**
 * The convert bar at the bottom of the splash: a text and an optional button.
 */
public class ConvertBarView extends LinearLayout {

    public final TextView textView;
    public final TextView button;

    public ConvertBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        int pad = DensityTool.dip2px(context, 16);
        setPadding(pad, 0, pad, 0);

        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the text whatever width the button leaves; long text is cut
        // with an ellipsis at the end.
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        button = new TextView(context);
        button.setText("Open");
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.WHITE);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, boolean showButton) {
        textView.setText(text);
        // GONE rather than INVISIBLE, so a hidden button frees its width for the text.
        button.setVisibility(showButton ? VISIBLE : GONE);
    }

    /**
     * The text over a gradient from startColor to endColor.
     */
    public void setText(String text, int startColor, int endColor, boolean showButton) {
        setText(text, showButton);
        // The gradient replaces the constructor's colour for good; a later two-argument setText
        // keeps the gradient.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor}));
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
