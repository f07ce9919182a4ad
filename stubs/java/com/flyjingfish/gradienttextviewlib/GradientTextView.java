// Stand-in for GradientTextView (com.flyjingfish.gradienttextviewlib, JitPack only), not served
// here: a TextView whose text is painted with a left-to-right linear gradient, from the text color
// (android:textColor) to the link text color (android:textColorLink; the text color when unset).
package com.flyjingfish.gradienttextviewlib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int startColor = getCurrentTextColor();
        ColorStateList link = getLinkTextColors();
        int endColor = link == null ? startColor : link.getColorForState(getDrawableState(), startColor);
        getPaint().setShader(new LinearGradient(getPaddingLeft(), 0, Math.max(getWidth() - getPaddingRight(), getPaddingLeft() + 1), 0,
                startColor, endColor, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
