// Stand-in for XPopup's bubble popup (com.github.li-xiaojun:XPopup, com.lxj.xpopup.core.BubbleAttachPopupView),
// not served here: an anchored popup drawn as a rounded box (fill, outline, corner radius, shadow,
// vertical padding). The setters carry the names the app calls them by.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    private final GradientDrawable bubble = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor;

    public BubbleAttachPopupView(Context context) {
        super(context);
        setBackground(bubble);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        bubble.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        bubble.setStroke(strokeWidth, strokeColor);
    }

    public void setFillColor(int color) {
        bubble.setColor(color);
    }

    public void setCornerRadius(int radius) {
        bubble.setCornerRadius(radius);
    }

    public void setVerticalPadding(int padding) {
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
    }

    public void setShadowRadius(int radius) {
        setElevation(radius);
    }
}
