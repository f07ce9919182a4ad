/*
 * Provides arrays of attribute resource ids, named positions into those arrays, and aliases of
 * arrays and indices from the generated R.styleable class. An ATTRS_X_INDEX_n constant equals n
 * and selects position n of ATTRS_X; it means nothing for any other array. Each array lists its
 * ids in ascending order. Each index set runs from 0 to the last position of its array, so
 * inserting an id mid-array silently shifts what later indices select. The alias fields take their
 * values from R.styleable rather than from literals here, so they follow whatever the resource
 * build generates.
 */
package app.res;

import com.ellerix.main.R;

// Attribute arrays, each named after its first attribute id, and the indices into them.
public abstract class StyleableIds {
    /**
     * Positions 0 through 9 of the ten-id ATTRS_7F040199; index 0 selects 2130968985 (0x7F040199),
     * the id the array is named after.
     */
    public static final int ATTRS_7F040199_INDEX_0 = 0;

    public static final int ATTRS_7F040199_INDEX_1 = 1;

    public static final int ATTRS_7F040199_INDEX_2 = 2;

    public static final int ATTRS_7F040199_INDEX_3 = 3;

    public static final int ATTRS_7F040199_INDEX_4 = 4;

    public static final int ATTRS_7F040199_INDEX_5 = 5;

    public static final int ATTRS_7F040199_INDEX_6 = 6;

    public static final int ATTRS_7F040199_INDEX_7 = 7;

    public static final int ATTRS_7F040199_INDEX_8 = 8;

    public static final int ATTRS_7F040199_INDEX_9 = 9;

    /**
     * ATTRS_7F0403EA holds a single id, so 0 is its only valid position; indexing it with anything
     * else throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F0403EA_INDEX_0 = 0;

    /**
     * Positions 0 to 18 of the 19-id ATTRS_7F0402F2; its ids are not contiguous, so a position
     * cannot be turned into an id by arithmetic.
     */
    public static final int ATTRS_7F0402F2_INDEX_0 = 0;

    public static final int ATTRS_7F0402F2_INDEX_1 = 1;

    public static final int ATTRS_7F0402F2_INDEX_2 = 2;

    public static final int ATTRS_7F0402F2_INDEX_3 = 3;

    public static final int ATTRS_7F0402F2_INDEX_4 = 4;

    public static final int ATTRS_7F0402F2_INDEX_5 = 5;

    public static final int ATTRS_7F0402F2_INDEX_6 = 6;

    public static final int ATTRS_7F0402F2_INDEX_7 = 7;

    /**
     * Index 8 selects 2130969748, where the array jumps past the run 2130969330 to 2130969337 held
     * at positions 0 to 7.
     */
    public static final int ATTRS_7F0402F2_INDEX_8 = 8;

    public static final int ATTRS_7F0402F2_INDEX_9 = 9;

    public static final int ATTRS_7F0402F2_INDEX_10 = 10;

    public static final int ATTRS_7F0402F2_INDEX_11 = 11;

    public static final int ATTRS_7F0402F2_INDEX_12 = 12;

    public static final int ATTRS_7F0402F2_INDEX_13 = 13;

    public static final int ATTRS_7F0402F2_INDEX_14 = 14;

    public static final int ATTRS_7F0402F2_INDEX_15 = 15;

    public static final int ATTRS_7F0402F2_INDEX_16 = 16;

    public static final int ATTRS_7F0402F2_INDEX_17 = 17;

    public static final int ATTRS_7F0402F2_INDEX_18 = 18;

    /**
     * Positions 0 to 3 of the four-id ATTRS_7F04018B; index 1, for example, selects 2130969779.
     */
    public static final int ATTRS_7F04018B_INDEX_0 = 0;

    public static final int ATTRS_7F04018B_INDEX_1 = 1;

    public static final int ATTRS_7F04018B_INDEX_2 = 2;

    public static final int ATTRS_7F04018B_INDEX_3 = 3;

    /**
     * ATTRS_7F0401B6 has three ids; index 2 selects the last, 2130970241.
     */
    public static final int ATTRS_7F0401B6_INDEX_0 = 0;

    public static final int ATTRS_7F0401B6_INDEX_1 = 1;

    public static final int ATTRS_7F0401B6_INDEX_2 = 2;

    /**
     * Positions 0 to 8 of ATTRS_7F0404DE, whose ids are consecutive from 2130969822, so index n
     * selects 2130969822 + n.
     */
    public static final int ATTRS_7F0404DE_INDEX_0 = 0;

    public static final int ATTRS_7F0404DE_INDEX_1 = 1;

    public static final int ATTRS_7F0404DE_INDEX_2 = 2;

    public static final int ATTRS_7F0404DE_INDEX_3 = 3;

    public static final int ATTRS_7F0404DE_INDEX_4 = 4;

    public static final int ATTRS_7F0404DE_INDEX_5 = 5;

    public static final int ATTRS_7F0404DE_INDEX_6 = 6;

    public static final int ATTRS_7F0404DE_INDEX_7 = 7;

    public static final int ATTRS_7F0404DE_INDEX_8 = 8;

    /**
     * ATTRS_7F0406F0 holds 2130970352 and 2130970353 at positions 0 and 1.
     */
    public static final int ATTRS_7F0406F0_INDEX_0 = 0;

    public static final int ATTRS_7F0406F0_INDEX_1 = 1;

    /**
     * Index 0 of ATTRS_010100D4 selects 16842964 (0x010100D4), the only element here whose top
     * byte is 0x01 rather than 0x7F; positions 1 to 3 hold the 0x7F ids.
     */
    public static final int ATTRS_010100D4_INDEX_0 = 0;

    public static final int ATTRS_010100D4_INDEX_1 = 1;

    public static final int ATTRS_010100D4_INDEX_2 = 2;

    public static final int ATTRS_010100D4_INDEX_3 = 3;

    /**
     * Ten consecutive ids, 2130968985 (0x7F040199) through 2130968994, in the ascending order that
     * every array here keeps.
     */
    public static final int[] ATTRS_7F040199 = {
            2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
            2130968990, 2130968991, 2130968992, 2130968993, 2130968994
    };

    /**
     * Nine ascending ids starting at 0x7F0401F4 (2130968576 + 500 = 2130969076); no positions into
     * this array are named in this class.
     */
    public static final int[] ATTRS_7F0401F4 = {
            2130969076, 2130969212, 2130969573, 2130969594, 2130969853,
            2130969857, 2130969859, 2130970002, 2130970354
    };

    /**
     * Single-id arrays like this one and the next few have length 1, so position 0 is the only one
     * that can be read.
     */
    public static final int[] ATTRS_7F04036D = {
            2130969453
    };

    public static final int[] ATTRS_7F04070C = {
            2130970380
    };

    public static final int[] ATTRS_7F0406EF = {
            2130970351
    };

    public static final int[] ATTRS_7F040437 = {
            2130969655
    };

    public static final int[] ATTRS_7F0403EA = {
            2130969578
    };

    /**
     * The ATTRS_7F0402F2_INDEX constants give positions 0 to 18 in exactly this order, so
     * reordering these elements changes what each index selects.
     */
    public static final int[] ATTRS_7F0402F2 = {
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969748, 2130969749,
            2130969890, 2130969891, 2130969892, 2130969893, 2130969894,
            2130969895, 2130969896, 2130969897, 2130969898
    };

    /**
     * First element 2130968763 is 0x7F0400BB (2130968576 + 187), matching the array name; the
     * remaining seven ascend from it.
     */
    public static final int[] ATTRS_7F0400BB = {
            2130968763, 2130969584, 2130969597, 2130969702, 2130969757,
            2130969758, 2130969761, 2130969762
    };

    /**
     * Four ids, read through ATTRS_7F04018B_INDEX_0 to ATTRS_7F04018B_INDEX_3.
     */
    public static final int[] ATTRS_7F04018B = {
            2130968971, 2130969779, 2130969780, 2130969781
    };

    public static final int[] ATTRS_7F0401B6 = {
            2130969014, 2130969791, 2130970241
    };

    public static final int[] ATTRS_7F04051E = {
            2130969886
    };

    public static final int[] ATTRS_7F0404DE = {
            2130969822, 2130969823, 2130969824, 2130969825, 2130969826,
            2130969827, 2130969828, 2130969829, 2130969830
    };

    public static final int[] ATTRS_7F0406F0 = {
            2130970352, 2130970353
    };

    /**
     * Mixes one id with top byte 0x01 (16842964) and three with top byte 0x7F; the smaller one
     * comes first, keeping ascending order.
     */
    public static final int[] ATTRS_010100D4 = {
            16842964, 2130968850, 2130968977, 2130968978
    };

    // Styleables of the app's own views (src/main/res/values/attrs.xml).
    public static final int[] MultipleChoiceSpinnerView = R.styleable.MultipleChoiceSpinnerView;
    /**
     * The MultipleChoiceSpinnerView field refers to the same array object as
     * R.styleable.MultipleChoiceSpinnerView, since assigning an array reference copies no
     * elements; the index fields from here down to the next array are positions in that array
     * only.
     */
    public static final int MultipleChoiceSpinnerView_arrowColor = R.styleable.MultipleChoiceSpinnerView_arrowColor;
    public static final int MultipleChoiceSpinnerView_arrowMargin = R.styleable.MultipleChoiceSpinnerView_arrowMargin;
    public static final int MultipleChoiceSpinnerView_checkedColor = R.styleable.MultipleChoiceSpinnerView_checkedColor;
    public static final int MultipleChoiceSpinnerView_hint = R.styleable.MultipleChoiceSpinnerView_hint;
    public static final int MultipleChoiceSpinnerView_itemPaddingBottom = R.styleable.MultipleChoiceSpinnerView_itemPaddingBottom;
    public static final int MultipleChoiceSpinnerView_itemPaddingEnd = R.styleable.MultipleChoiceSpinnerView_itemPaddingEnd;
    public static final int MultipleChoiceSpinnerView_itemPaddingStart = R.styleable.MultipleChoiceSpinnerView_itemPaddingStart;
    public static final int MultipleChoiceSpinnerView_itemPaddingTop = R.styleable.MultipleChoiceSpinnerView_itemPaddingTop;
    public static final int MultipleChoiceSpinnerView_itemTextSize = R.styleable.MultipleChoiceSpinnerView_itemTextSize;
    public static final int MultipleChoiceSpinnerView_multipleChoice = R.styleable.MultipleChoiceSpinnerView_multipleChoice;
    public static final int MultipleChoiceSpinnerView_paddingBottom = R.styleable.MultipleChoiceSpinnerView_paddingBottom;
    public static final int MultipleChoiceSpinnerView_paddingLeft = R.styleable.MultipleChoiceSpinnerView_paddingLeft;
    public static final int MultipleChoiceSpinnerView_paddingRight = R.styleable.MultipleChoiceSpinnerView_paddingRight;
    public static final int MultipleChoiceSpinnerView_paddingTop = R.styleable.MultipleChoiceSpinnerView_paddingTop;
    public static final int MultipleChoiceSpinnerView_popupPaddingBottom = R.styleable.MultipleChoiceSpinnerView_popupPaddingBottom;
    public static final int MultipleChoiceSpinnerView_popupPaddingTop = R.styleable.MultipleChoiceSpinnerView_popupPaddingTop;
    public static final int MultipleChoiceSpinnerView_textColor = R.styleable.MultipleChoiceSpinnerView_textColor;
    public static final int MultipleChoiceSpinnerView_textSize = R.styleable.MultipleChoiceSpinnerView_textSize;
    public static final int MultipleChoiceSpinnerView_uncheckedColor = R.styleable.MultipleChoiceSpinnerView_uncheckedColor;
    /**
     * Indices with the MySpinnerView_ prefix belong only to this array; an attribute name shared
     * with another view, such as arrowColor, can sit at a different position in each array.
     */
    public static final int[] MySpinnerView = R.styleable.MySpinnerView;
    public static final int MySpinnerView_arrowColor = R.styleable.MySpinnerView_arrowColor;
    public static final int MySpinnerView_arrowVisible = R.styleable.MySpinnerView_arrowVisible;
    public static final int MySpinnerView_drawablePadding = R.styleable.MySpinnerView_drawablePadding;
    public static final int MySpinnerView_hint = R.styleable.MySpinnerView_hint;
    public static final int MySpinnerView_itemPaddingLeft = R.styleable.MySpinnerView_itemPaddingLeft;
    public static final int MySpinnerView_itemPaddingRight = R.styleable.MySpinnerView_itemPaddingRight;
    public static final int MySpinnerView_itemTextColor = R.styleable.MySpinnerView_itemTextColor;
    public static final int MySpinnerView_itemTextSize = R.styleable.MySpinnerView_itemTextSize;
    public static final int MySpinnerView_listPaddingBottom = R.styleable.MySpinnerView_listPaddingBottom;
    public static final int MySpinnerView_listPaddingTop = R.styleable.MySpinnerView_listPaddingTop;
    public static final int MySpinnerView_paddingBottom = R.styleable.MySpinnerView_paddingBottom;
    public static final int MySpinnerView_paddingLeft = R.styleable.MySpinnerView_paddingLeft;
    public static final int MySpinnerView_paddingRight = R.styleable.MySpinnerView_paddingRight;
    public static final int MySpinnerView_paddingTop = R.styleable.MySpinnerView_paddingTop;
    public static final int MySpinnerView_popupPaddingBottom = R.styleable.MySpinnerView_popupPaddingBottom;
    public static final int MySpinnerView_popupPaddingTop = R.styleable.MySpinnerView_popupPaddingTop;
    public static final int MySpinnerView_selectedItemColor = R.styleable.MySpinnerView_selectedItemColor;
    public static final int MySpinnerView_textColor = R.styleable.MySpinnerView_textColor;
    public static final int MySpinnerView_textSize = R.styleable.MySpinnerView_textSize;
    public static final int[] CharactersSpinnerView = R.styleable.CharactersSpinnerView;
    /**
     * These fields carry no view prefix, yet each is a position in
     * R.styleable.CharactersSpinnerView, not in MySpinnerView or MultipleChoiceSpinnerView.
     */
    public static final int arrowColor = R.styleable.CharactersSpinnerView_arrowColor;
    public static final int drawablePadding = R.styleable.CharactersSpinnerView_drawablePadding;
    public static final int hint = R.styleable.CharactersSpinnerView_hint;
    public static final int itemPaddingBottom = R.styleable.CharactersSpinnerView_itemPaddingBottom;
    public static final int itemPaddingLeft = R.styleable.CharactersSpinnerView_itemPaddingLeft;
    public static final int itemPaddingRight = R.styleable.CharactersSpinnerView_itemPaddingRight;
    public static final int itemPaddingTop = R.styleable.CharactersSpinnerView_itemPaddingTop;
    public static final int itemTextColor = R.styleable.CharactersSpinnerView_itemTextColor;
    public static final int itemTextSize = R.styleable.CharactersSpinnerView_itemTextSize;
    public static final int listPaddingBottom = R.styleable.CharactersSpinnerView_listPaddingBottom;
    public static final int listPaddingTop = R.styleable.CharactersSpinnerView_listPaddingTop;
    public static final int paddingBottom = R.styleable.CharactersSpinnerView_paddingBottom;
    public static final int paddingLeft = R.styleable.CharactersSpinnerView_paddingLeft;
    public static final int paddingRight = R.styleable.CharactersSpinnerView_paddingRight;
    public static final int paddingTop = R.styleable.CharactersSpinnerView_paddingTop;
    public static final int selectedTextColor = R.styleable.CharactersSpinnerView_selectedTextColor;
    public static final int showArrow = R.styleable.CharactersSpinnerView_showArrow;
    public static final int textColor = R.styleable.CharactersSpinnerView_textColor;
    public static final int textSize = R.styleable.CharactersSpinnerView_textSize;
    /**
     * The field verifyCodeButton refers to R.styleable.VerifyCodeButton; the four indices below
     * are positions in it only.
     */
    public static final int[] verifyCodeButton = R.styleable.VerifyCodeButton;
    public static final int countdownBackgroundAttr = R.styleable.VerifyCodeButton_countdownBackgroundAttr;
    public static final int countdownSecondsAttr = R.styleable.VerifyCodeButton_countdownSecondsAttr;
    public static final int normalBackgroundAttr = R.styleable.VerifyCodeButton_normalBackgroundAttr;
    /**
     * Like the other alias fields, textAttr is not fixed in this file; it holds whatever position
     * the generated R class assigns.
     */
    public static final int textAttr = R.styleable.VerifyCodeButton_textAttr;
}
