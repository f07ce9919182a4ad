/*
 * Exposes style and theme resource ids from R.style as int constants. dialogStyle and dialogTheme
 * repeat the ids that StyleIds also holds.
 */
package app.res;

import com.ellerix.main.R;

/**
 * Style and theme resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResourceIdsD {
    /**
     * Not instantiable.
     */
    private ResourceIdsD() {
    }

    public static final int dialog_fade_in_out = R.style.dialog_fade_in_out;
    public static final int DIALOG_THEME = R.style.DIALOG_THEME;
    public static final int dialogAnimation = R.style.dialogAnimation;
    public static final int dialogStyle = R.style.dialogStyle;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int theme_bottom_sheet_dialog = R.style.theme_bottom_sheet_dialog;
    public static final int themeGenderPicker = R.style.themeGenderPicker;
    public static final int themeStyle = R.style.themeStyle;
    /**
     * windowAnimation and windowAnimations are two different style resources, not aliases of one
     * another.
     */
    public static final int windowAnimation = R.style.windowAnimation;
    public static final int windowAnimations = R.style.windowAnimations;
}
