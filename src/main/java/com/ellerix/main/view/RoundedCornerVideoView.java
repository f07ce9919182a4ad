package com.ellerix.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.VideoView;

public class RoundedCornerVideoView extends VideoView {

    public float cornerRadius = 8f;
    public Paint paint;

    public RoundedCornerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        // A SurfaceView skips draw() unless told that it draws.
        setWillNotDraw(false);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The clip is set before super draws, so its drawing is cut to corners of 8px: that drawing
     * starts with the hole through which the video shows, so the video gets the rounded corners.
     */
    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
