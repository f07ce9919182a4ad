/*
 * Holds eleven drawable resource IDs as int fields set once in a static initializer; all share the
 * high half 0x7F08 and increase with the field number.
 */
package app.res3;

/**
 * Declared abstract, so it cannot be instantiated directly; because the fields are set in a static
 * block, they are not compile-time constants.
 */
public abstract class DrawableIds {
    public static final int drawableId1;
    public static final int drawableId2;
    public static final int drawableId3;
    public static final int drawableId4;
    public static final int drawableId5;
    public static final int drawableId6;
    public static final int drawableId7;
    public static final int drawableId8;
    public static final int drawableId9;
    public static final int drawableId10;
    public static final int drawableId11;

    static {
        drawableId1 = 0x7F080141;
        drawableId2 = 0x7F0803C3;
        drawableId3 = 0x7F0803C5;
        drawableId4 = 0x7F0803CD;
        drawableId5 = 0x7F0803CE;
        drawableId6 = 0x7F0803CF;
        drawableId7 = 0x7F0803D8;
        drawableId8 = 0x7F0803D9;
        drawableId9 = 0x7F0803DB;
        drawableId10 = 0x7F0803E1;
        drawableId11 = 0x7F0803F1;
    }
}
