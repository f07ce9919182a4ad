package app.res;

import com.ellerix.main.R;

/**
 * String resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class Strings {
    private Strings() {
    }

    public static final int chapter_list_footer = R.string.chapter_list_footer;
    public static final int chapter_list_title = R.string.chapter_list_title;
    public static final int detail_action_button = R.string.detail_action_button;
    public static final int novel_detail_title = R.string.novel_detail_title;
    public static final int novel_synopsis_title = R.string.novel_synopsis_title;
}
