/*
 * Constant resource ids of type 0x14, each equal to 0x7F140000 (2132017152) plus the entry in its
 * name.
 */
package app.res;

// Resource ids of type 0x14.
public abstract class ResourceType14 {
    public static final int ID_7F140005 = 2132017157;

    public static final int ID_7F140006 = 2132017158;

    public static final int ID_7F14000D = 2132017165;

    public static final int ID_7F14000F = 2132017167;

    public static final int ID_7F140171 = 2132017521;

    public static final int ID_7F14026B = 2132017771;

    public static final int ID_7F1402B9 = 2132017849;

    /**
     * Entry 0x4B0 = 1200 gives 2132017152 + 1200 = 2132018352; the next two fields follow it by
     * one each.
     */
    public static final int ID_7F1404B0 = 2132018352;

    public static final int ID_7F1404B1 = 2132018353;

    public static final int ID_7F1404B2 = 2132018354;
}
