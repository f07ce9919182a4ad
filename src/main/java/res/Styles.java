package res;

import com.ellerix.main.R;

/**
 * Style and theme resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class Styles {
    private Styles() {
    }

    public static final int dialogTheme = R.style.dialogTheme;
}
