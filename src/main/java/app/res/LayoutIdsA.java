package app.res;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class LayoutIdsA {
    private LayoutIdsA() {
    }

    public static final int layout_double_icon = R.layout.layout_double_icon;
    public static final int layout_icon_label = R.layout.layout_icon_label;
    public static final int layout_item_check = R.layout.layout_item_check;
    public static final int layout_lottie_card = R.layout.layout_lottie_card;
    public static final int layout_marquee_row = R.layout.layout_marquee_row;
    public static final int layout_price_card = R.layout.layout_price_card;
    public static final int layout_title = R.layout.layout_title;
}
