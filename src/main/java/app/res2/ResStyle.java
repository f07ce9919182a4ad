/*
 * Six ascending, widely spaced literal int constants, inlined at compile time into any class that
 * reads them.
 */
package app.res2;

public abstract class ResStyle {
    public static final int style1 = 2132017156;
    public static final int style2 = 2132017375;
    public static final int style3 = 2132017649;
    public static final int style4 = 2132017743;
    public static final int style5 = 2132017755;
    public static final int style6 = 2132017756;
}
