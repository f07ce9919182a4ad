/*
 * Holds one int constant, MISC_ID_1, in an abstract holder class.
 */
package app.ids.core;

public abstract class MiscIds {
    public static final int MISC_ID_1 = 2131558788;


}
