/*
 * Eleven ascending literal int constants. string1 stands apart, while string2 through string11 run
 * consecutively from 2131951715 to 2131951724, a pattern of the current values rather than a rule
 * callers may rely on.
 */
package app.res2;

public abstract class ResString {
    public static final int string1 = 2131951708;
    public static final int string2 = 2131951715;
    public static final int string3 = 2131951716;
    public static final int string4 = 2131951717;
    public static final int string5 = 2131951718;
    public static final int string6 = 2131951719;
    public static final int string7 = 2131951720;
    public static final int string8 = 2131951721;
    public static final int string9 = 2131951722;
    public static final int string10 = 2131951723;
    public static final int string11 = 2131951724;
}
