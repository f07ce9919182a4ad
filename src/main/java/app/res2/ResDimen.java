/*
 * Nine ascending literal int constants with gaps between some values. They are inlined at compile
 * time into callers, so editing one requires rebuilding those callers.
 */
package app.res2;

public abstract class ResDimen {
    public static final int dimen1 = 2131165206;
    public static final int dimen2 = 2131165207;
    public static final int dimen3 = 2131165243;
    public static final int dimen4 = 2131165244;
    public static final int dimen5 = 2131165245;
    public static final int dimen6 = 2131166454;
    public static final int dimen7 = 2131166455;
    public static final int dimen8 = 2131166457;
    public static final int dimen9 = 2131166458;
}
