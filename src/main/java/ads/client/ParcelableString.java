/*
 * Wraps one string so it can travel through a Parcel as tagged field 15. ParcelableStringCreator,
 * used as CREATOR, reads the same id back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class ParcelableString extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableString> CREATOR =
            new ParcelableStringCreator();
    public final String value;

    /**
     * Stores the string as given, including null.
     */
    public ParcelableString(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 15, this.value, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
