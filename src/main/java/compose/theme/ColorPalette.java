/*
 * Holds a fixed palette of Compose colors as static constants, each built once at class load by
 * passing a packed 32-bit value to ColorKt.Color, which hands back the color in its long form. The
 * class declares no instance members and is abstract, so it serves only as a namespace for these
 * constants. Some slots also have static getters that just return the stored field, while the rest
 * are read as public fields. Every field is final, so reads need no ordering or locking.
 */
package compose.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract and without instance state, so it cannot be instantiated directly and every member is
 * reached statically.
 */
public abstract class ColorPalette {

    /**
     * @Remark 基本色色盤
     */
    public static final long colorSlot01 = ColorKt.Color(4287391730L);
    /**
     * Values up to Integer.MAX_VALUE go through the int overload. Larger ones need the long overload because they do
     * not fit a Java int literal.
     */
    public static final long colorSlot02 = ColorKt.Color(4289302262L);
    public static final long colorSlot03 = ColorKt.Color(4294927009L);
    public static final long colorSlot04 = ColorKt.Color(4292792063L);
    public static final long colorSlot05 = ColorKt.Color(1720673517);
    public static final long colorSlot06 = ColorKt.Color(2156881133L);
    public static final long colorSlot07 = ColorKt.Color(1728012429);
    public static final long colorSlot08 = ColorKt.Color(2164220045L);
    public static final long colorSlot09 = ColorKt.Color(4294954716L);
    public static final long colorSlot10 = ColorKt.Color(4293716973L);
    public static final long colorSlot11 = ColorKt.Color(4279242773L);
    public static final long colorSlot12 = ColorKt.Color(4278190080L);
    /**
     * Exactly 2^31 is one past the int range, so it must use the long overload.
     */
    public static final long colorSlot13 = ColorKt.Color(2147483648L);
    /**
     * Written without an L suffix because the value fits in an int, so this call takes the int
     * overload of Color.
     */
    public static final long colorSlot14 = ColorKt.Color(1711276032);
    public static final long colorSlot15 = ColorKt.Color(2701131776L);
    public static final long colorSlot16 = ColorKt.Color(0);
    public static final long colorSlot17 = ColorKt.Color(4294967295L);
    public static final long colorSlot18 = ColorKt.Color(3875536895L);
    public static final long colorSlot19 = ColorKt.Color(3019898879L);
    public static final long colorSlot20 = ColorKt.Color(2583691263L);
    public static final long colorSlot21 = ColorKt.Color(3439329279L);
    public static final long colorSlot22 = ColorKt.Color(2164260863L);
    public static final long colorSlot23 = ColorKt.Color(1728053247);
    public static final long colorSlot24 = ColorKt.Color(1308622847);
    public static final long colorSlot25 = ColorKt.Color(872415231);
    public static final long colorSlot26 = ColorKt.Color(536870911);
    public static final long colorSlot27 = ColorKt.Color(268435455);
    public static final long colorSlot28 = ColorKt.Color(654311423);
    public static final long colorSlot29 = ColorKt.Color(620756991);
    public static final long colorSlot30 = ColorKt.Color(452984831);
    public static final long colorSlot31 = ColorKt.Color(352321535);
    public static final long colorSlot32 = ColorKt.Color(234881023);
    public static final long colorSlot33 = ColorKt.Color(4281480246L);
    public static final long colorSlot34 = ColorKt.Color(4287270033L);
    public static final long colorSlot35 = ColorKt.Color(4279769628L);
    public static final long colorSlot36 = ColorKt.Color(1291845632);
    public static final long colorSlot37 = ColorKt.Color(855638016);
    /**
     * Passes the same value as colorSlot02, so both fields hold an equal color.
     */
    public static final long colorSlot38 = ColorKt.Color(4289302262L);


    /**
     * Each getter returns its constant unchanged and adds no behavior beyond reading the field.
     * Only some slots have one, so the others must be read as fields.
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

    /**
     * colorSlot38 holds an equal value but has no getter, so callers wanting that color through a
     * getter use this one.
     */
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
