/*
 * Applies one frame of an animation to a view by interpolating between a start and an end value at
 * a given fraction. Colors are blended through ColorUtils and set as the text or background color.
 * Scale and text size use start + (end - start) * fraction. The class keeps no state, and each
 * call sets the view directly.
 */
package app.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ViewAnimator {

    public void animateTextColor(View view, int startValue, int endValue, float fraction) {
        // Any view that is not a TextView, including null, is skipped without computing a color.
        final TextView textView = view instanceof TextView ? ((TextView) view) : null;
        if (textView != null) {
            final int parsedColor = ColorUtils.evaluateColor(fraction, startValue, endValue);
            textView.setTextColor(parsedColor);
        }
    }

    public void animateBackgroundColor(View view, int startValue, int endValue, float fraction) {
        final int parsedColor = ColorUtils.evaluateColor(fraction, startValue, endValue);
        setViewBackgroundColor(view, parsedColor);
    }

    public void animateScale(View view, float startValue, float endValue, float fraction) {
        if (view != null) {
            // The fraction is not clamped: from 1 to 2, a fraction of 0.5 gives 1.5 and a fraction
            // of 1.5 gives 2.5. Both axes get the same value.
            final float scale = startValue + (endValue - startValue) * fraction;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public void animateTextSize(TextView view, float startValue, float endValue, float fraction) {
        if (view != null) {
            final float textSize = startValue + (endValue - startValue) * fraction;
            // Because the unit is COMPLEX_UNIT_PX, the interpolated size is applied as raw pixels
            // with no sp scaling.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setViewBackgroundColor(View view, int color) {
        if (view != null)
            ColorUtils.setBackground(view, color);
    }
}
