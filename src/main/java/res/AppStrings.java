package res;

import com.ellerix.main.R;

/**
 * String resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int createRoleTip = R.string.createRoleTip;
    public static final int createWithCoin = R.string.createWithCoin;
    public static final int editLoading = R.string.editLoading;
}
