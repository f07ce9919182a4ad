/*
 * Holds twenty-one int constants, STYLE_ID_1 to STYLE_ID_21, in ascending order of value. The
 * values fall into consecutive runs: 1 to 3, 4 to 6, 7 to 13 and 14 to 20, with 21 standing alone.
 */
package app.ids.core;

public abstract class StyleIds {

    /**
     * These are compile-time constants, so the compiler copies the values into the code that uses
     * them, and a change here needs that code to be recompiled.
     */
    public static final int STYLE_ID_1 = 2131952598;
    public static final int STYLE_ID_2 = 2131952599;
    public static final int STYLE_ID_3 = 2131952600;
    public static final int STYLE_ID_4 = 2131952636;
    public static final int STYLE_ID_5 = 2131952637;
    public static final int STYLE_ID_6 = 2131952638;
    public static final int STYLE_ID_7 = 2131952644;
    public static final int STYLE_ID_8 = 2131952645;
    public static final int STYLE_ID_9 = 2131952646;
    public static final int STYLE_ID_10 = 2131952647;
    public static final int STYLE_ID_11 = 2131952648;
    public static final int STYLE_ID_12 = 2131952649;
    public static final int STYLE_ID_13 = 2131952650;
    public static final int STYLE_ID_14 = 2131952784;
    public static final int STYLE_ID_15 = 2131952785;
    public static final int STYLE_ID_16 = 2131952786;
    public static final int STYLE_ID_17 = 2131952787;
    public static final int STYLE_ID_18 = 2131952788;
    public static final int STYLE_ID_19 = 2131952789;
    public static final int STYLE_ID_20 = 2131952790;
    public static final int STYLE_ID_21 = 2131953098;
}
