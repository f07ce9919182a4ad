/*
 * Holds seven color resource IDs as int fields set in a static initializer; all share the high
 * half 0x7F06 and increase with the field number.
 */
package app.res3;

public abstract class ColorIds {
    public static final int colorId1;
    public static final int colorId2;
    public static final int colorId3;
    public static final int colorId4;
    public static final int colorId5;
    public static final int colorId6;
    public static final int colorId7;

    static {
        colorId1 = 0x7F06008B;
        colorId2 = 0x7F0600A7;
        colorId3 = 0x7F060325;
        colorId4 = 0x7F06033E;
        colorId5 = 0x7F060359;
        colorId6 = 0x7F06035A;
        colorId7 = 0x7F06035D;
    }
}
