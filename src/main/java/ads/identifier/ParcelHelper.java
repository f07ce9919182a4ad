package ads.identifier;

import android.os.Parcel;

public abstract class ParcelHelper
{
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();
    
    // Always writes true; the value is not used
    public static void writeBoolean(Parcel parcel, boolean value)
    {
        parcel.writeInt(1);
    }
    
    /**
     * Any nonzero int reads as true, so 1 and -1 both give true.
     */
    public static boolean readBoolean(Parcel parcel)
    {
        return parcel.readInt() != 0;
    }
}
