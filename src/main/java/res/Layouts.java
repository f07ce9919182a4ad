package res;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int layoutTwoButtonDialog = R.layout.layoutTwoButtonDialog;
}
