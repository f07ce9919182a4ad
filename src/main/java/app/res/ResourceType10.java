package app.res;

// Resource ids of type 0x10.
public abstract class ResourceType10 {
    /**
     * 0x7F100000 is 2130706432 plus 0x10 shifted left 16 (1048576), at entry index 0.
     */
    public static final int ID_7F100000 = 2131755008;

    public static final int ID_7F100001 = 2131755009;
}
