/*
 * Animated spinner of twelve rounded bars arranged around the center, each drawn a little more
 * opaque than the one before. A ValueAnimator feeds onAnimationUpdate, which snaps the value to a
 * multiple of 30, stores it in angle and invalidates so draw() repaints the ring in 30-degree
 * jumps. The bar shape is rebuilt only when the bounds size changes and is otherwise reused from
 * spinPath. start() and stop() attach and detach this listener as the animator starts and stops.
 */
package ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * spinner like drawable
 *
 */

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int cachedWidth = 0, cachedHeight = 0;
    public int angle = 0;
    public ValueAnimator animator;
    public Path spinPath = new Path();

    public SpinnerDrawable() {
        // With a null interpolator the value climbs linearly from 30 to 3600 over 10 seconds and
        // restarts forever: 360 degrees a second, or twelve 30-degree steps.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Bar half-thickness is width/22 but at least 1 px. For example, width 220 gives radius
        // 10, a rectangle from x=170 to 210 and end circles centered there, so the bar spans 160
        // to 220.
        float radius = Math.max(1f, width / 22f);
        if (cachedWidth != width || cachedHeight != height) {
            spinPath.reset();
            spinPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spinPath.addRect(width - radius * 5f, height / 2f - radius,
                    width - radius, height / 2f + radius, Path.Direction.CW);
            spinPath.addCircle(width - radius * 5f, height / 2f, radius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(angle, width / 2f, height / 2f);
        for (int i = 0; i < 12; ++i) {
            paint.setAlpha((i + 5) * 17);
            // The rotation comes before each draw and stacks inside save/restore, so bar i sits at
            // angle + 30*(i+1).
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(spinPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value down to a 30-degree step, for example 47 becomes 30 and
        // 61 becomes 60.
        angle = ((int) animation.getAnimatedValue() / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // start() adds this listener every time it starts, so removing the listeners here
            // keeps a restart from registering it twice.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
