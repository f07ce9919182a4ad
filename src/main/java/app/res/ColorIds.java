/*
 * Holds the app's colour resource ids as named int constants, each copied from the matching
 * R.color field when the class is first initialised, so they can be passed wherever a colour
 * resource id is expected. Every field here has exactly the name of its R.color entry, so renaming
 * a colour in the resources means renaming its field here too.
 */
package app.res;

import com.ellerix.main.R;

/**
 * Colour resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ColorIds {
    /**
     * The private constructor keeps the class from being instantiated, because it only carries
     * static fields.
     */
    private ColorIds() {
    }

    public static final int activeTextColor = R.color.activeTextColor;
    public static final int autoSubscribeTextColor1 = R.color.autoSubscribeTextColor1;
    public static final int autoSubscribeTextColor2 = R.color.autoSubscribeTextColor2;
    public static final int background = R.color.background;
    public static final int BTN_TEXT_DISABLED = R.color.BTN_TEXT_DISABLED;
    public static final int BTN_TEXT_ENABLED = R.color.BTN_TEXT_ENABLED;
    public static final int clickableSpanText = R.color.clickableSpanText;
    public static final int closeText = R.color.closeText;
    /**
     * Names such as color_666666 and dfc0b are the resource names as they stand, and the field
     * adds nothing beyond the id.
     */
    public static final int color_666666 = R.color.color_666666;
    public static final int color_f4f4f4 = R.color.color_f4f4f4;
    public static final int color_fd7b32 = R.color.color_fd7b32;
    /**
     * COLOR_TEXT_ENABLED, TEXT_ENABLED and BTN_TEXT_ENABLED, like their DISABLED partners, point
     * at three separate colour resources, so changing one pair leaves the others as they are.
     */
    public static final int COLOR_TEXT_DISABLED = R.color.COLOR_TEXT_DISABLED;
    public static final int COLOR_TEXT_ENABLED = R.color.COLOR_TEXT_ENABLED;
    public static final int colorNormalBackground = R.color.colorNormalBackground;
    public static final int colorNormalText = R.color.colorNormalText;
    public static final int colorNormalVoiceText = R.color.colorNormalVoiceText;
    public static final int colorSelectedBackground = R.color.colorSelectedBackground;
    public static final int colorSelectedStyleText = R.color.colorSelectedStyleText;
    public static final int colorSelectedText = R.color.colorSelectedText;
    public static final int dfc0b = R.color.dfc0b;
    public static final int dialog_message = R.color.dialog_message;
    public static final int highlight = R.color.highlight;
    public static final int inactiveTextColor = R.color.inactiveTextColor;
    public static final int item = R.color.item;
    public static final int item_title = R.color.item_title;
    /**
     * LINK_COLOR and linkColor are two distinct colour entries, not aliases of one another.
     */
    public static final int LINK_COLOR = R.color.LINK_COLOR;
    public static final int linkColor = R.color.linkColor;
    public static final int NORMAL = R.color.NORMAL;
    public static final int normalBackground = R.color.normalBackground;
    public static final int normalText = R.color.normalText;
    public static final int optionBackground = R.color.optionBackground;
    public static final int overlay = R.color.overlay;
    public static final int resolutionColor = R.color.resolutionColor;
    public static final int SELECTED = R.color.SELECTED;
    public static final int selectedBackground = R.color.selectedBackground;
    /**
     * selectedText, selectedTextColor and colorSelectedText are also three separate resources.
     */
    public static final int selectedText = R.color.selectedText;
    public static final int selectedTextColor = R.color.selectedTextColor;
    public static final int text = R.color.text;
    public static final int TEXT_DISABLED = R.color.TEXT_DISABLED;
    public static final int TEXT_ENABLED = R.color.TEXT_ENABLED;
    public static final int text_title = R.color.text_title;
    public static final int textColor = R.color.textColor;
    public static final int textPrimary = R.color.textPrimary;
    public static final int TITLE_TEXT = R.color.TITLE_TEXT;
}
