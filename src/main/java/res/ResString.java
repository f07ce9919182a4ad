package res;

import com.ellerix.main.R;

/**
 * String resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResString {
    private ResString() {
    }

    public static final int availableLabel = R.string.availableLabel;
    public static final int emailRequiredTip = R.string.emailRequiredTip;
    public static final int unknownError = R.string.unknownError;
}
