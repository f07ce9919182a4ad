/*
 * An image view whose drawing is clipped to a rounded rectangle covering its full bounds.
 */
package com.ellerix.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornerImageView extends AppCompatImageView {

    /**
     * The radius is in canvas pixels, not dp, and is used for both the x and y radii.
     */
    public float cornerRadius = 25f;
    public Paint paint;

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image content is cut to the rounded corners.
        // The background, drawn before onDraw, is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
