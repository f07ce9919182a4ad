package res;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResLayout {
    private ResLayout() {
    }

    public static final int addedServiceLayout = R.layout.addedServiceLayout;
}
