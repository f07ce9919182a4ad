package app.resource;

import com.ellerix.main.R;

/**
 * String resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int confirm = R.string.confirm;
    public static final int resolve = R.string.resolve;
    public static final int select_language = R.string.select_language;
}
