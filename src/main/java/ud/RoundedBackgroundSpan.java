/*
 * Draws text on a rounded-rectangle background whose color is separate from the text color, with
 * padding on every side. getSize tells the layout the padded width, and draw paints the background
 * first and then the text, shifted right by the same padding so it sits inside the box.
 */
package ud;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {
    public int backgroundColor;
    public int textColor;
    public int cornerRadius = 12;
    public int padding = 8;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float textWidth = paint.measureText(text, start, end);
        
        // Draw background with rounded corners
        Paint bgPaint = new Paint(paint);
        // bgPaint is a copy, so changing its color and antialiasing leaves the caller's paint
        // unchanged for the text pass.
        bgPaint.setColor(backgroundColor);
        bgPaint.setAntiAlias(true);
        
        // ascent is negative, so the box reaches padding above the ascent and below the descent;
        // e.g. x=10, text width 40, padding 8 gives left 10 and right 66.
        RectF rect = new RectF(x, y + paint.ascent() - padding, x + textWidth + padding * 2, y + paint.descent() + padding);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bgPaint);
        
        // Draw text
        paint.setColor(textColor);
        // The text starts one padding in from the box's left edge, and the caller's paint now
        // carries textColor because its color was set just before this call.
        canvas.drawText(text, start, end, x + padding, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the measured text plus padding on both sides, e.g. 40 + 2*8 = 56; fm is not
        // touched, so vertical padding does not change the line metrics.
        return (int) (paint.measureText(text, start, end) + padding * 2);
    }
}
