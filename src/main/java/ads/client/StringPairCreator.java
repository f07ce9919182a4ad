/*
 * Rebuilds a StringPair from a parcel written as numbered fields. Each field header is read, its
 * id picks the slot to fill, and the loop stops at the end position given by the object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String str = null;
        String str2 = null;
        // Field 1 fills the first string and field 2 the second. Any other id is skipped, so an
        // absent field leaves its string null; for example, a parcel holding only field 2 gives
        // StringPair(null, value).
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    str2 = ParcelReader.readString(parcel, header);
                }
            } else {
                str = ParcelReader.readString(parcel, header);
            }
        }
        // checkAtEnd is handed the end position computed before the loop.
        ParcelReader.checkAtEnd(parcel, end);
        return new StringPair(str, str2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
