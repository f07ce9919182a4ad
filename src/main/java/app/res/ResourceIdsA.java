/*
 * Gathers a further set of layout resource ids from R.layout as int constants, fixed when the
 * class initialises. Each field keeps its resource name, except recyclerLayout.
 */
package app.res;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResourceIdsA {
    /**
     * No instances: private constructor, static constants only.
     */
    private ResourceIdsA() {
    }

    /**
     * Same id as LayoutIds.circleProgressLayout, because both read R.layout.circleProgressLayout.
     */
    public static final int circleProgressLayout = R.layout.circleProgressLayout;
    public static final int constraintRecycler = R.layout.constraintRecycler;
    public static final int constraintTwoImageFourText = R.layout.constraintTwoImageFourText;
    public static final int constraintTwoImageThreeText = R.layout.constraintTwoImageThreeText;
    public static final int item_video_style = R.layout.item_video_style;
    public static final int item_voice_lang = R.layout.item_voice_lang;
    public static final int item_voice_over_data = R.layout.item_voice_over_data;
    public static final int item_voiceover_list = R.layout.item_voiceover_list;
    public static final int listScreenLayout = R.layout.listScreenLayout;
    public static final int mainHome = R.layout.mainHome;
    public static final int nestedScrollRecycler = R.layout.nestedScrollRecycler;
    public static final int playerBarLayout = R.layout.playerBarLayout;
    public static final int playerControlsLayout = R.layout.playerControlsLayout;
    /**
     * Unlike LayoutIds.recyclerLayout, this field reads R.layout.recyclerLayoutA, so code
     * importing ResourceIdsA.recyclerLayout gets a different layout id from code importing
     * LayoutIds.recyclerLayout.
     */
    public static final int recyclerLayout = R.layout.recyclerLayoutA;
    /**
     * The upper-case ROLE_ and SCREEN_ names are the resource names as written, not values
     * computed here.
     */
    public static final int ROLE_ACTION_LAYOUT = R.layout.ROLE_ACTION_LAYOUT;
    public static final int ROLE_HINT_LAYOUT = R.layout.ROLE_HINT_LAYOUT;
    public static final int ROLE_ITEM_LAYOUT = R.layout.ROLE_ITEM_LAYOUT;
    public static final int ROLE_TEMPLATE_LAYOUT = R.layout.ROLE_TEMPLATE_LAYOUT;
    public static final int SCREEN_ITEM_LAYOUT = R.layout.SCREEN_ITEM_LAYOUT;
    public static final int settingsPanelLayout = R.layout.settingsPanelLayout;
    public static final int titleRowLayout = R.layout.titleRowLayout;
    /**
     * Same id as LayoutIds.toastLayout.
     */
    public static final int toastLayout = R.layout.toastLayout;
}
