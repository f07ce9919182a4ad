package app.res;

import com.ellerix.main.R;

/**
 * Style and theme resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int cancelCommitTheme = R.style.cancelCommitTheme;
    public static final int CustomDialog = R.style.CustomDialog;
    public static final int DialogBottomAnimation = R.style.DialogBottomAnimation;
    public static final int DialogCenterAnimation = R.style.DialogCenterAnimation;
    public static final int dialogStyle = R.style.dialogStyle;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int popupAnimation = R.style.popupAnimation;
}
