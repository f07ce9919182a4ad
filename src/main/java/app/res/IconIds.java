package app.res;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class IconIds {
    private IconIds() {
    }

    public static final int styleIcon = R.drawable.styleIcon;
}
