package app.res3;

import com.ellerix.main.R;

/**
 * View ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int DESIGN_BOTTOM_SHEET = R.id.design_bottom_sheet;
    public static final int designBottomSheet = R.id.design_bottom_sheet;
}
