/*
 * Static copies of R.layout ids, read as LayoutIds.name wherever the app inflates these layouts.
 * The fields run in case-insensitive name order, so a new id belongs at its place in that order.
 * Each field has the same name as its layout, except imageLabel and tabPager.
 */
package res;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class LayoutIds {
    /**
     * A private constructor keeps the class from being created; it is only a holder of static
     * fields.
     */
    private LayoutIds() {
    }

    /**
     * Each field takes the id that R gives the layout of the same name.
     */
    public static final int animatedHeader = R.layout.animatedHeader;
    public static final int animatedItem = R.layout.animatedItem;
    public static final int blurCard = R.layout.blurCard;
    public static final int circleProgress = R.layout.circleProgress;
    public static final int email_form = R.layout.email_form;
    public static final int emptyList = R.layout.emptyList;
    public static final int formPage = R.layout.formPage;
    public static final int homeLayoutId = R.layout.homeLayoutId;
    public static final int homeList = R.layout.homeList;
    public static final int homeRefresh = R.layout.homeRefresh;
    public static final int image_card = R.layout.image_card;
    public static final int imageFourText = R.layout.imageFourText;
    public static final int imageItemLayout = R.layout.imageItemLayout;
    /**
     * The field name drops the trailing 2 of the layout it reads, R.layout.imageLabel2.
     */
    public static final int imageLabel = R.layout.imageLabel2;
    public static final int imageTextThree = R.layout.imageTextThree;
    public static final int imageTextTriple = R.layout.imageTextTriple;
    public static final int item = R.layout.item;
    public static final int itemCard = R.layout.itemCard;
    public static final int itemImageText = R.layout.itemImageText;
    public static final int itemText = R.layout.itemText;
    public static final int layoutFormPanel = R.layout.layoutFormPanel;
    public static final int layoutHomeRecycler = R.layout.layoutHomeRecycler;
    public static final int layoutHomeScreen = R.layout.layoutHomeScreen;
    public static final int layoutImageButtonRecycler = R.layout.layoutImageButtonRecycler;
    public static final int layoutImageGrid = R.layout.layoutImageGrid;
    public static final int layoutLottieTab = R.layout.layoutLottieTab;
    public static final int layoutOptionRow = R.layout.layoutOptionRow;
    public static final int layoutPlayerControls = R.layout.layoutPlayerControls;
    public static final int layoutRecyclerLayout2 = R.layout.layoutRecyclerLayout2;
    public static final int layoutScroll = R.layout.layoutScroll;
    public static final int layoutSeekBar = R.layout.layoutSeekBar;
    public static final int layoutSummary = R.layout.layoutSummary;
    public static final int layoutTabHeader = R.layout.layoutTabHeader;
    public static final int layoutTabImageRecycler = R.layout.layoutTabImageRecycler;
    public static final int layoutTabsCoordinator = R.layout.layoutTabsCoordinator;
    public static final int layoutVideoPlayer = R.layout.layoutVideoPlayer;
    /**
     * Underscored and camel-case names sit side by side because each field keeps the spelling of
     * its layout's file name.
     */
    public static final int list_screen = R.layout.list_screen;
    public static final int listLayoutId = R.layout.listLayoutId;
    public static final int listWithHeader = R.layout.listWithHeader;
    public static final int lottieItemLayout = R.layout.lottieItemLayout;
    public static final int pageItem = R.layout.pageItem;
    /**
     * The plan_ layouts form a group of five ids that sort together.
     */
    public static final int plan_compact = R.layout.plan_compact;
    public static final int plan_extended = R.layout.plan_extended;
    public static final int plan_full = R.layout.plan_full;
    public static final int plan_simple = R.layout.plan_simple;
    public static final int plan_wide = R.layout.plan_wide;
    public static final int player_bar = R.layout.player_bar;
    public static final int playerLayoutId = R.layout.playerLayoutId;
    public static final int popupLayout = R.layout.popupLayout;
    public static final int recyclerScan = R.layout.recyclerScan;
    public static final int reportLayoutId = R.layout.reportLayoutId;
    public static final int scanResult = R.layout.scanResult;
    public static final int scrollList = R.layout.scrollList;
    public static final int scrollPage = R.layout.scrollPage;
    public static final int search_screen = R.layout.search_screen;
    public static final int settings = R.layout.settings;
    public static final int settingsLayoutId = R.layout.settingsLayoutId;
    public static final int spinnerPopup = R.layout.spinnerPopup;
    /**
     * Like imageLabel, this field drops the trailing 2 of R.layout.tabPager2.
     */
    public static final int tabPager = R.layout.tabPager2;
    public static final int tabStrip = R.layout.tabStrip;
    public static final int tagItem = R.layout.tagItem;
    public static final int textImageText = R.layout.textImageText;
    public static final int textItemLayout = R.layout.textItemLayout;
    public static final int verifyCode = R.layout.verifyCode;
    public static final int videoItemLayout = R.layout.videoItemLayout;
    /**
     * Adding a layout here means adding its field in order, with the same name unless a different
     * one is chosen on purpose.
     */
    public static final int videoPlayerLayout = R.layout.videoPlayerLayout;
}
