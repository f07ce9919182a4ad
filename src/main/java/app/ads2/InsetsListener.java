/*
 * Routes the decor view's inset callbacks for one Activity to DisplayCutoutHelper.applyInsets and
 * returns whatever insets that method produces.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final DisplayCutoutHelper owner;
    public final Activity activity;

    public InsetsListener(DisplayCutoutHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return DisplayCutoutHelper.applyInsets(this.activity, view, windowInsets);
    }
}
