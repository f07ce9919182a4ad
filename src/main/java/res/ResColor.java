package res;

import com.ellerix.main.R;

/**
 * Colour resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResColor {
    private ResColor() {
    }

    public static final int availableColor = R.color.availableColor;
}
