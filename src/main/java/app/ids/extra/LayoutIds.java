/*
 * Holds fifteen int constants, LAYOUT_ID_1 to LAYOUT_ID_15, in ascending order of value. The
 * values are consecutive except between LAYOUT_ID_8 and LAYOUT_ID_9, where one value is skipped.
 */
package app.ids.extra;

public abstract class LayoutIds {
    public static final int LAYOUT_ID_1 = 2131951931;
    public static final int LAYOUT_ID_2 = 2131951932;
    public static final int LAYOUT_ID_3 = 2131951933;
    public static final int LAYOUT_ID_4 = 2131951934;
    public static final int LAYOUT_ID_5 = 2131951935;
    public static final int LAYOUT_ID_6 = 2131951936;
    public static final int LAYOUT_ID_7 = 2131951937;
    public static final int LAYOUT_ID_8 = 2131951938;

    /**
     * The names keep counting by one here, although the value jumps by two.
     */
    public static final int LAYOUT_ID_9 = 2131951940;

    public static final int LAYOUT_ID_10 = 2131951941;
    public static final int LAYOUT_ID_11 = 2131951942;
    public static final int LAYOUT_ID_12 = 2131951943;
    public static final int LAYOUT_ID_13 = 2131951944;

    public static final int LAYOUT_ID_14 = 2131951945;

    public static final int LAYOUT_ID_15 = 2131951946;
}
