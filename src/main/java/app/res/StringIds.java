package app.res;

import com.ellerix.main.R;

/**
 * String resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int modelStyleTitle = R.string.modelStyleTitle;
}
