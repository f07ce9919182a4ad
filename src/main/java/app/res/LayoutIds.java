/*
 * Maps the app's layout resources to named int constants in app.res, taken from R.layout when the
 * class initialises. These are layout resource ids, the kind of value that layout inflation takes.
 * Apart from activity_main, every field is named as its R.layout entry. A second class with the
 * same simple name, app.res3.LayoutIds, holds a different field (itemLayout), so importing from
 * the wrong package fails to compile on the missing field instead of quietly giving another
 * layout.
 */
package app.res;

import com.ellerix.main.R;

/**
 * Layout resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class LayoutIds {
    /**
     * Private constructor, because the class only carries static constants and is never
     * instantiated.
     */
    private LayoutIds() {
    }

    /**
     * Names such as accountFormLayoutId and buttonPanelLayoutId end in LayoutId but are layout
     * names themselves, read straight from R.layout.
     */
    public static final int accountFormLayoutId = R.layout.accountFormLayoutId;
    public static final int activity_image_preview = R.layout.activity_image_preview;
    public static final int activity_list = R.layout.activity_list;
    /**
     * The field name differs from the resource: activity_main reads R.layout.main_screen, so
     * renaming main_screen in the resources must be mirrored on this line.
     */
    public static final int activity_main = R.layout.main_screen;
    public static final int activity_password = R.layout.activity_password;
    public static final int bgmItemLayout = R.layout.bgmItemLayout;
    public static final int blurCardLayout = R.layout.blurCardLayout;
    public static final int bottomNav = R.layout.bottomNav;
    public static final int buttonBar = R.layout.buttonBar;
    public static final int buttonPanelLayoutId = R.layout.buttonPanelLayoutId;
    public static final int cardAnimationLayout = R.layout.cardAnimationLayout;
    /**
     * categoryItem and categoryItemLayout are separate layouts, and so are
     * effectItem/effectItemLayout and textStyleItem/textStyleItemLayout, so choose by the resource
     * name and not by the similar field names.
     */
    public static final int categoryItem = R.layout.categoryItem;
    public static final int categoryItemLayout = R.layout.categoryItemLayout;
    public static final int checkableItem = R.layout.checkableItem;
    /**
     * The same id is also exposed as ResourceIdsA.circleProgressLayout, since both read
     * R.layout.circleProgressLayout.
     */
    public static final int circleProgressLayout = R.layout.circleProgressLayout;
    public static final int constraintContentLayout = R.layout.constraintContentLayout;
    public static final int detailLayout = R.layout.detailLayout;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int editFieldRow = R.layout.editFieldRow;
    public static final int editFormLayoutId = R.layout.editFormLayoutId;
    public static final int editTextLayout = R.layout.editTextLayout;
    public static final int effectItem = R.layout.effectItem;
    public static final int effectItemLayout = R.layout.effectItemLayout;
    public static final int emptyLayout = R.layout.emptyLayout;
    public static final int expandedCard = R.layout.expandedCard;
    public static final int hotItemLayout = R.layout.hotItemLayout;
    public static final int imageGridLayout = R.layout.imageGridLayout;
    public static final int imageItem = R.layout.imageItem;
    public static final int imageLabel = R.layout.imageLabel;
    public static final int imageLabelRow = R.layout.imageLabelRow;
    public static final int imageListLayout = R.layout.imageListLayout;
    /**
     * imageRow, imageTextRow and imageLabelRow are each a layout of their own.
     */
    public static final int imageRow = R.layout.imageRow;
    public static final int imageTextLayout = R.layout.imageTextLayout;
    public static final int imageTextListLayout = R.layout.imageTextListLayout;
    public static final int imageTextRow = R.layout.imageTextRow;
    public static final int info_card = R.layout.info_card;
    public static final int input = R.layout.input;
    public static final int item_detail_panel = R.layout.item_detail_panel;
    /**
     * langItem and languageItem refer to two different layout resources.
     */
    public static final int langItem = R.layout.langItem;
    public static final int languageItem = R.layout.languageItem;
    public static final int layoutAccount = R.layout.layoutAccount;
    public static final int layoutBadgeItem = R.layout.layoutBadgeItem;
    public static final int layoutBuyInfoItem = R.layout.layoutBuyInfoItem;
    public static final int layoutCard = R.layout.layoutCard;
    public static final int layoutDashboard = R.layout.layoutDashboard;
    public static final int layoutHeader = R.layout.layoutHeader;
    public static final int layoutHome = R.layout.layoutHome;
    public static final int layoutListItem = R.layout.layoutListItem;
    public static final int layoutPageDetail = R.layout.layoutPageDetail;
    public static final int layoutPassword = R.layout.layoutPassword;
    public static final int layoutStyleItem = R.layout.layoutStyleItem;
    /**
     * layoutToast and toastLayout are distinct layouts, and toastLayout is the one ResourceIdsA
     * repeats.
     */
    public static final int layoutToast = R.layout.layoutToast;
    public static final int layoutVoiceLangItem = R.layout.layoutVoiceLangItem;
    public static final int list_panel = R.layout.list_panel;
    public static final int listSwitchLayout = R.layout.listSwitchLayout;
    public static final int lottieOverlayLayout = R.layout.lottieOverlayLayout;
    /**
     * mail_box_scroll and mailBox are separate layouts.
     */
    public static final int mail_box_scroll = R.layout.mail_box_scroll;
    public static final int mailBox = R.layout.mailBox;
    public static final int novelIndexItem = R.layout.novelIndexItem;
    public static final int novelItem = R.layout.novelItem;
    public static final int orderItem = R.layout.orderItem;
    public static final int page_settings = R.layout.page_settings;
    public static final int permissionItemLayout = R.layout.permissionItemLayout;
    public static final int player_item = R.layout.player_item;
    public static final int profile = R.layout.profile;
    /**
     * The Alt toolbar layout is a resource of its own beside progressToolbarLayout.
     */
    public static final int progressToolbarAltLayout = R.layout.progressToolbarAltLayout;
    public static final int progressToolbarLayout = R.layout.progressToolbarLayout;
    public static final int radioForm = R.layout.radioForm;
    /**
     * recycler_page, recyclerList, recyclerPanel and recyclerImageLayout are each a separate
     * layout entry.
     */
    public static final int recycler_page = R.layout.recycler_page;
    public static final int recyclerImageLayout = R.layout.recyclerImageLayout;
    /**
     * This recyclerLayout reads R.layout.recyclerLayout, whereas ResourceIdsA.recyclerLayout, with
     * the same name, reads R.layout.recyclerLayoutA, so the two fields give different ids.
     */
    public static final int recyclerLayout = R.layout.recyclerLayout;
    public static final int recyclerList = R.layout.recyclerList;
    public static final int recyclerPanel = R.layout.recyclerPanel;
    public static final int rootLayout = R.layout.rootLayout;
    public static final int roundedItemLayout = R.layout.roundedItemLayout;
    public static final int scroll_content = R.layout.scroll_content;
    public static final int settingsLayout = R.layout.settingsLayout;
    public static final int signInLayout = R.layout.signInLayout;
    public static final int spinnerFilterLayout = R.layout.spinnerFilterLayout;
    public static final int spinnerItem = R.layout.spinnerItem;
    public static final int spinnerPopup = R.layout.spinnerPopup;
    public static final int storyCaseItemLayout = R.layout.storyCaseItemLayout;
    public static final int storyLangItem = R.layout.storyLangItem;
    public static final int tabBarLayout = R.layout.tabBarLayout;
    /**
     * tabPager and titledTabPager, further down, are different layouts.
     */
    public static final int tabPager = R.layout.tabPager;
    public static final int textGrid = R.layout.textGrid;
    public static final int textImage = R.layout.textImage;
    public static final int textStyleItem = R.layout.textStyleItem;
    public static final int textStyleItemLayout = R.layout.textStyleItemLayout;
    public static final int textTripleLayout = R.layout.textTripleLayout;
    public static final int threeImageItem = R.layout.threeImageItem;
    public static final int titledTabPager = R.layout.titledTabPager;
    public static final int toastLayout = R.layout.toastLayout;
    public static final int wave_scan_page = R.layout.wave_scan_page;
    /**
     * The mix of snake_case and camelCase follows the resource names, so any new field should be
     * named as its resource is.
     */
    public static final int web_page = R.layout.web_page;
}
