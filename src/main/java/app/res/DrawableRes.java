package app.res;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int bgRecordTag = R.drawable.bgRecordTag;
    public static final int icCreateVideo = R.drawable.icCreateVideo;
    public static final int icMore = R.drawable.icMore;
    public static final int icTip = R.drawable.icTip;
    public static final int icVideoFailed = R.drawable.icVideoFailed;
}
