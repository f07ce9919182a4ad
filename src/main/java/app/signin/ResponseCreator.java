/*
 * Rebuilds a SignInResponse from a parcel. It reads tagged fields up to the object's end offset,
 * then passes the version, code and bundle to the constructor.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ResponseCreator implements Parcelable.Creator<SignInResponse>
{
    @Override
    public final SignInResponse createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readObjectHeader(parcel);
        int code = 0;
        Bundle data = null;
        int version = 0;
        // Fields may arrive in any order, because the switch keys on each field's id and not on
        // its position.
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readFieldHeader(parcel);
            // Field ids match those written by SignInResponse.writeToParcel
            switch (ParcelReader.getFieldId(header)) {
                // Unknown field ids are skipped, not rejected, so a parcel with extra fields still
                // decodes. Fields that are absent keep their initial values of 0 or null.
                default: {
                    ParcelReader.skipField(parcel, header);
                    break;
                }
                case 3: {
                    data = ParcelReader.readBundle(parcel, header);
                    break;
                }
                case 2: {
                    code = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 1: {
                    version = ParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(version, code, data);
    }
    
    @Override
    public final SignInResponse[] newArray(final int n) {
        return new SignInResponse[n];
    }
}
