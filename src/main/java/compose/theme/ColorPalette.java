package compose.theme;

import color.ColorFactory;

/**
 * Holds only static colour values, computed once when the class loads, in declaration order.
 */
public abstract class ColorPalette {

    /**
     * @Remark 基本色色盤
     */
    public static final long colorSlot01 = ColorFactory.fromLong(4287391730L);
    /**
     * Values up to Integer.MAX_VALUE go through fromInt. Larger ones need fromLong because they do
     * not fit a Java int literal.
     */
    public static final long colorSlot02 = ColorFactory.fromLong(4289302262L);
    public static final long colorSlot03 = ColorFactory.fromLong(4294927009L);
    public static final long colorSlot04 = ColorFactory.fromLong(4292792063L);
    public static final long colorSlot05 = ColorFactory.fromInt(1720673517);
    public static final long colorSlot06 = ColorFactory.fromLong(2156881133L);
    public static final long colorSlot07 = ColorFactory.fromInt(1728012429);
    public static final long colorSlot08 = ColorFactory.fromLong(2164220045L);
    public static final long colorSlot09 = ColorFactory.fromLong(4294954716L);
    public static final long colorSlot10 = ColorFactory.fromLong(4293716973L);
    public static final long colorSlot11 = ColorFactory.fromLong(4279242773L);
    public static final long colorSlot12 = ColorFactory.fromLong(4278190080L);
    /**
     * Exactly 2^31 is one past the int range, so it must use fromLong.
     */
    public static final long colorSlot13 = ColorFactory.fromLong(2147483648L);
    public static final long colorSlot14 = ColorFactory.fromInt(1711276032);
    public static final long colorSlot15 = ColorFactory.fromLong(2701131776L);
    /**
     * Zero is passed as an int, like every other value that fits.
     */
    public static final long colorSlot16 = ColorFactory.fromInt(0);
    public static final long colorSlot17 = ColorFactory.fromLong(4294967295L);
    public static final long colorSlot18 = ColorFactory.fromLong(3875536895L);
    public static final long colorSlot19 = ColorFactory.fromLong(3019898879L);
    public static final long colorSlot20 = ColorFactory.fromLong(2583691263L);
    public static final long colorSlot21 = ColorFactory.fromLong(3439329279L);
    public static final long colorSlot22 = ColorFactory.fromLong(2164260863L);
    public static final long colorSlot23 = ColorFactory.fromInt(1728053247);
    public static final long colorSlot24 = ColorFactory.fromInt(1308622847);
    public static final long colorSlot25 = ColorFactory.fromInt(872415231);
    public static final long colorSlot26 = ColorFactory.fromInt(536870911);
    public static final long colorSlot27 = ColorFactory.fromInt(268435455);
    public static final long colorSlot28 = ColorFactory.fromInt(654311423);
    public static final long colorSlot29 = ColorFactory.fromInt(620756991);
    public static final long colorSlot30 = ColorFactory.fromInt(452984831);
    public static final long colorSlot31 = ColorFactory.fromInt(352321535);
    public static final long colorSlot32 = ColorFactory.fromInt(234881023);
    public static final long colorSlot33 = ColorFactory.fromLong(4281480246L);
    public static final long colorSlot34 = ColorFactory.fromLong(4287270033L);
    public static final long colorSlot35 = ColorFactory.fromLong(4279769628L);
    public static final long colorSlot36 = ColorFactory.fromInt(1291845632);
    public static final long colorSlot37 = ColorFactory.fromInt(855638016);
    /**
     * Built from the same value as colorSlot02 but kept separate, so editing one does not change
     * the other.
     */
    public static final long colorSlot38 = ColorFactory.fromLong(4289302262L);


    /**
     * Only some slots have getters. The rest are read through their public fields. Each getter
     * returns the value fixed at class load.
     */
    public static final long getColorSlot11() {
        return colorSlot11;
    }

    public static final long getColorSlot36() {
        return colorSlot36;
    }

    public static final long getColorSlot34() {
        return colorSlot34;
    }

    public static final long getColorSlot16() {
        return colorSlot16;
    }

    public static final long getColorSlot17() {
        return colorSlot17;
    }

    public static final long getColorSlot30() {
        return colorSlot30;
    }

    public static final long getColorSlot24() {
        return colorSlot24;
    }

    public static final long getColorSlot22() {
        return colorSlot22;
    }

    public static final long getColorSlot19() {
        return colorSlot19;
    }

    public static final long getColorSlot21() {
        return colorSlot21;
    }

    public static final long getColorSlot02() {
        return colorSlot02;
    }

    public static final long getColorSlot03() {
        return colorSlot03;
    }

    public static final long getColorSlot01() {
        return colorSlot01;
    }


}
