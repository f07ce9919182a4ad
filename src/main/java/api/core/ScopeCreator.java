/*
 * Rebuilds a Scope from a parcel holding a sized object of numbered fields. It reads field headers
 * until the position reaches the end offset, takes field 1 as an int version code and field 2 as
 * the scope URI string, and skips any other id. Fields that never appear keep 0 and null.
 */
package api.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.parcel.ParcelReader;

// Scope CREATOR: field 1 is an int, field 2 the scope URI
public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Offset where this object's data ends; the loop stops once the position reaches it.
        int cutLen = ParcelReader.readObjectHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;

        while(true) {
            int pos;
            if(parcel.dataPosition() >= cutLen) {
                ParcelReader.ensureAtEnd(parcel, cutLen);
                return new Scope(versionCode, scopeUri);
            }
            pos = ParcelReader.readHeader(parcel);

            switch(ParcelReader.getFieldId(pos)) {
                case 1: {
                    versionCode = ParcelReader.readInt(parcel, pos);
                    break;
                }
                case 2: {
                    scopeUri = ParcelReader.readString(parcel, pos);
                    break;
                }
                default: {
                    // Skipping moves past the unknown field's data, so the next header read lines
                    // up.
                    ParcelReader.skipField(parcel, pos);
                    break;
                }
            }
        }

    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
