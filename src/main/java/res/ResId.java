package res;

import com.ellerix.main.R;

/**
 * View ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResId {
    private ResId() {
    }

    public static final int ivAddMore = R.id.ivAddMore;
    public static final int tvName = R.id.tvName;
    public static final int tvValue = R.id.tvValue;
}
