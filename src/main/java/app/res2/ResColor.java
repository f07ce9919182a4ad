/*
 * A single literal int constant, inlined by the compiler wherever it is read.
 */
package app.res2;

public abstract class ResColor {
    public static final int color1 = 2131034112;
}
