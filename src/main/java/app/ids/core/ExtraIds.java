/*
 * Holds two int constants, EXTRA_ID_1 and EXTRA_ID_2, with consecutive values.
 */
package app.ids.core;

public abstract class ExtraIds {
    public static final int EXTRA_ID_1 = 2131362713;

    public static final int EXTRA_ID_2 = 2131362714;

}
