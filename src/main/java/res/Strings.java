package res;

import com.ellerix.main.R;

/**
 * String resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class Strings {
    private Strings() {
    }

    public static final int h = R.string.h;
}
