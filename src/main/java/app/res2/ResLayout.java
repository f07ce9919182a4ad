/*
 * Eighteen ascending literal int constants, each inlined at compile time into code that reads it.
 */
package app.res2;

public abstract class ResLayout {
    public static final int layout1 = 2131558417;
    public static final int layout2 = 2131558419;
    public static final int layout3 = 2131558420;
    public static final int layout4 = 2131558422;
    public static final int layout5 = 2131558428;
    public static final int layout6 = 2131558429;
    public static final int layout7 = 2131558430;
    public static final int layout8 = 2131558431;
    public static final int layout9 = 2131558432;
    public static final int layout10 = 2131558433;
    public static final int layout11 = 2131558434;
    public static final int layout12 = 2131558435;
    public static final int layout13 = 2131558436;
    public static final int layout14 = 2131558438;
    public static final int layout15 = 2131558439;
    public static final int layout16 = 2131558440;
    public static final int layout17 = 2131558444;
    /**
     * layout18 jumps from 2131558444 to 2131558802, so the values are not a dense range and cannot
     * be walked by incrementing from layout1.
     */
    public static final int layout18 = 2131558802;
}
