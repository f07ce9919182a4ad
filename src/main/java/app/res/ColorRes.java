package app.res;

import com.ellerix.main.R;

/**
 * Colour resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int textPrimary = R.color.textPrimary;
}
