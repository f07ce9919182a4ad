/*
 * A parcelable sign-in result that holds a version, a status code and an optional bundle.
 * writeToParcel writes them as fields 1, 2 and 3 inside an object header, and ResponseCreator
 * reads them back by those ids.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import parcel.AbstractParcelable;
import parcel.ParcelWriter;

public class SignInResponse extends AbstractParcelable
{
    @NonNull
    public static final Parcelable.Creator<SignInResponse> CREATOR;
    
    public final int version;
    
    public int code;
    
    public Bundle data;
    
    static {
        // Android's Parcel framework looks up this static CREATOR field to unmarshal the class.
        CREATOR = new ResponseCreator();
    }
    
    public SignInResponse(final int version, final int code, final Bundle data) {
        this.version = version;
        this.code = code;
        this.data = data;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        // The code is written through getCode(), so a subclass that overrides it changes the
        // parceled value.
        ParcelWriter.writeInt(parcel, 2, this.getCode());
        ParcelWriter.writeBundle(parcel, 3, this.data, false);
        ParcelWriter.endObject(parcel, start);
    }
    
    public int getCode() {
        return code;
    }
}
