/*
 * Holds three int constants, CORE_ID_1 to CORE_ID_3, with consecutive values.
 */
package app.ids.core;

public abstract class CoreIds {
    public static final int CORE_ID_1 = 2131230939;

    public static final int CORE_ID_2 = 2131230940;

    public static final int CORE_ID_3 = 2131230941;


}
