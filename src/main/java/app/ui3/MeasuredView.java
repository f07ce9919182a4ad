/*
 * Wraps a view with a flag for whether it fills its parent, and holds a width and height that
 * callers store through setSize, separate from the view's own measured size. getContentHeight
 * reads measured heights, so measure should run first; a gone view counts as 0.
 */
package app.ui3;

import android.view.View;
import android.widget.ScrollView;

public class MeasuredView {
    public View view;
    public int height, width;
    public boolean fillsParent;

    public MeasuredView(View v, boolean fillsParent) {
        this.view = v;
        this.fillsParent = fillsParent;
    }

    public int getHeight() {
        return height;
    }

    public int getContentHeight() {
        if (view.getVisibility() == View.GONE)
            return 0;

        // A scroll view reports its viewport height, so use its content plus padding instead
        if (view instanceof ScrollView) {
            ScrollView sv = (ScrollView) view;
            return sv.getChildAt(0).getMeasuredHeight() + sv.getPaddingBottom() + sv.getPaddingTop();
        }
        return view.getMeasuredHeight();
    }

    public void measure(int w, int h) {
        // Both axes are AT_MOST, so the view may come out smaller than w by h but never larger.
        ViewMeasurer.measureUnspecified(view, w, h);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public View getView() {
        return view;
    }

    public boolean isFillsParent() {
        return fillsParent;
    }
}
