package app.res2;

import com.ellerix.main.R;

/**
 * Dimension resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class DimenRes {
    private DimenRes() {
    }

    public static final int dialog_peek_height = R.dimen.dialog_peek_height;
}
