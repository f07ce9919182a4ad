/*
 * Eight ascending literal int constants, read statically. Each value is copied by the compiler
 * into the classes that read it, so editing one needs those classes rebuilt.
 */
package app.res2;

public abstract class ResBool {
    public static final int bool1 = 2131099660;
    public static final int bool2 = 2131099661;
    public static final int bool3 = 2131099674;
    public static final int bool4 = 2131099675;
    public static final int bool5 = 2131099676;
    public static final int bool6 = 2131099677;
    public static final int bool7 = 2131099678;
    public static final int bool8 = 2131099679;
}
