/*
 * Encodes booleans as parcel ints so proxies can send and receive them. classLoader is this
 * class's own loader.
 */
package ads.identifier;

import android.os.Parcel;

public abstract class ParcelHelper
{
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();
    
    // Writes 1 for true and 0 for false
    public static void writeBoolean(Parcel parcel, boolean value)
    {
        parcel.writeInt(value ? 1 : 0);
    }
    
    /**
     * Any nonzero int reads as true, not only 1.
     */
    public static boolean readBoolean(Parcel parcel)
    {
        return parcel.readInt() != 0;
    }
}
