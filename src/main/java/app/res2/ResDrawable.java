/*
 * Forty-five int constants held on an abstract class that is never instantiated, so callers read
 * them statically as plain numbers.
 */
package app.res2;

public abstract class ResDrawable {
    /**
     * Each value is a compile-time constant: javac copies the literal into every class that uses
     * it, so a change here takes effect in those classes only after they are recompiled. Values
     * ascend through the list but with gaps; for example, drawable1 and drawable2 differ by two.
     * Code must therefore not compute one value from another by adding an offset.
     */
    public static final int drawable1 = 2131230860;
    public static final int drawable2 = 2131230862;
    public static final int drawable3 = 2131230863;
    public static final int drawable4 = 2131230864;
    public static final int drawable5 = 2131230867;
    public static final int drawable6 = 2131230868;
    public static final int drawable7 = 2131230869;
    public static final int drawable8 = 2131230870;
    /**
     * drawable8 to drawable9 jumps from 2131230870 to 2131230875, another gap in the sequence.
     */
    public static final int drawable9 = 2131230875;
    public static final int drawable10 = 2131230876;
    public static final int drawable11 = 2131230877;
    public static final int drawable12 = 2131230879;
    public static final int drawable13 = 2131230880;
    public static final int drawable14 = 2131230881;
    public static final int drawable15 = 2131230884;
    public static final int drawable16 = 2131230886;
    public static final int drawable17 = 2131230887;
    public static final int drawable18 = 2131230889;
    public static final int drawable19 = 2131230890;
    public static final int drawable20 = 2131230891;
    public static final int drawable21 = 2131230897;
    public static final int drawable22 = 2131230908;
    public static final int drawable23 = 2131230909;
    public static final int drawable24 = 2131230910;
    public static final int drawable25 = 2131230911;
    public static final int drawable26 = 2131230912;
    /**
     * From drawable27 to drawable36 the values run without gaps, 2131230918 through 2131230927,
     * and drawable37 skips one. This is a property of the current numbers, not a rule the class
     * enforces.
     */
    public static final int drawable27 = 2131230918;
    public static final int drawable28 = 2131230919;
    public static final int drawable29 = 2131230920;
    public static final int drawable30 = 2131230921;
    public static final int drawable31 = 2131230922;
    public static final int drawable32 = 2131230923;
    public static final int drawable33 = 2131230924;
    public static final int drawable34 = 2131230925;
    public static final int drawable35 = 2131230926;
    public static final int drawable36 = 2131230927;
    public static final int drawable37 = 2131230929;
    public static final int drawable38 = 2131230930;
    public static final int drawable39 = 2131230931;
    public static final int drawable40 = 2131230932;
    public static final int drawable41 = 2131230933;
    public static final int drawable42 = 2131230934;
    public static final int drawable43 = 2131230935;
    public static final int drawable44 = 2131230936;
    public static final int drawable45 = 2131230937;
}
