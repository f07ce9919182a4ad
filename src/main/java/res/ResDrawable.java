package res;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResDrawable {
    private ResDrawable() {
    }

    public static final int defaultAvatar = R.drawable.defaultAvatar;
    public static final int providerAppleIcon = R.drawable.providerAppleIcon;
    public static final int providerGoogleIcon = R.drawable.providerGoogleIcon;
}
