/*
 * Static helpers that measure a view with a chosen spec mode on each axis, logging its measured
 * size before and after. The three shortcuts differ only in which axis, if any, is EXACTLY.
 */
package app.ui3;

import android.view.View;

import util.DebugLogger;

public abstract class ViewMeasurer {

    public static void measureWithSpecs(View v, int width, int height, int widthSpec, int heightSpec) {
        // Logged before measure runs, so these values come from the view's previous pass.
        DebugLogger.log("\tdesired (w,h)", v.getMeasuredWidth(), v.getMeasuredHeight());
        // A gone view gets 0 on both axes, so an EXACTLY axis measures to 0 and it takes no space.
        if (v.getVisibility() == View.GONE) {  height = 0; width = 0;}

        v.measure(
                View.MeasureSpec.makeMeasureSpec(width, widthSpec),
                View.MeasureSpec.makeMeasureSpec(height, heightSpec));

        DebugLogger.log("\tactual (w,h)", v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    public static void measureUnspecified(View v, int w, int h) {
        measureWithSpecs(v, w, h, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    public static void measureExactHeight(View v, int w, int h) {
        measureWithSpecs(v, w, h, View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY);
    }
    
    public static void measureExactWidth(View v, int w, int h) {
        measureWithSpecs(v, w, h, View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
    }
}
