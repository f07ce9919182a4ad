package app.res;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResourceIdsB {
    private ResourceIdsB() {
    }

    public static final int id1 = R.drawable.id1;
}
