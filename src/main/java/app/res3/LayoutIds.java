package app.res3;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int itemLayout = R.layout.itemLayout;
}
