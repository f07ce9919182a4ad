/*
 * Reports whether a gravity value is centered on both axes: Gravity.CENTER passes, while
 * CENTER_HORIZONTAL alone fails.
 */
package app.view;

import android.view.Gravity;
import android.view.View;

public abstract class GravityUtils {
    public static final boolean isCenterGravity(int gravity) {
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Resolving as left-to-right turns START and END into LEFT and RIGHT before the horizontal
        // mask is applied.
        int horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return vertical == Gravity.CENTER_VERTICAL && horizontal == Gravity.CENTER_HORIZONTAL;
    }
}
