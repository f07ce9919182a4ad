/*
 * Rebuilds a SignInConfiguration from a Parcel laid out as tagged fields. It reads field headers
 * until it reaches the recorded end position. Field 2 is kept as the key string and field 5 as the
 * sign-in options; every other field is skipped.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }

    @Override
    public final Object createFromParcel(Parcel input) {
        // Either field may be absent from the parcel; its null default is then passed to the
        // constructor.
        String key = null;
        GoogleSignInOptions options = null;
        int end = ParcelReader.readHeaderEnd(input);
        // Skipping unknown field ids lets a parcel that carries extra fields still be read.
        while (input.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(input);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    key = ParcelReader.createString(input, header);
                    break;
                }
                case 5: {
                    options = (GoogleSignInOptions) ParcelReader.createParcelable(input, header, GoogleSignInOptions.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipField(input, header);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(input, end);
        return new SignInConfiguration(key, options);
    }

}
