/*
 * Five constant resource ids of type 0x12, each equal to 0x7F120000 (2131886080) plus the entry in
 * its name.
 */
package app.res;

// Resource ids of type 0x12.
public abstract class ResourceType12 {
    public static final int ID_7F120003 = 2131886083;

    public static final int ID_7F120025 = 2131886117;

    public static final int ID_7F120026 = 2131886118;

    public static final int ID_7F12002A = 2131886122;

    public static final int ID_7F12002B = 2131886123;
}
