package res.ids;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int defaultImage = R.drawable.defaultImage;
}
