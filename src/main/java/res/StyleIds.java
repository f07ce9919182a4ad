package res;

import com.ellerix.main.R;

/**
 * Style and theme resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int popupAnimation = R.style.popupAnimation;
    public static final int popupAnimStyle = R.style.popupAnimStyle;
}
