package app.res;

// Resource ids of type 0x16.
public abstract class ResourceType16 {
    /**
     * 2130706432 + 1441792 (type 0x16) + entry 7 gives 2132148231.
     */
    public static final int ID_7F160007 = 2132148231;
}
