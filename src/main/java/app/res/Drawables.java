package app.res;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int bottom_bar_background = R.drawable.bottom_bar_background;
    public static final int detail_page_background = R.drawable.detail_page_background;
    public static final int ic_back = R.drawable.ic_back;
}
