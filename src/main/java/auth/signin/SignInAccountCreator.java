/*
 * Rebuilds a SignInAccount from a SafeParcel-encoded Parcel by reading only field ids 4, 7 and 8.
 * These are two strings and a nested GoogleSignInAccount, which is decoded by its own creator.
 * Every other id is skipped, and the three values go to the SignInAccount constructor.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator<SignInAccount> {

    @Override
    public SignInAccount createFromParcel(Parcel parcel) {
        // Holds the end position of the object; the loop reads fields until the parcel reaches it.
        int jSignInId = SafeParcelReader.beginObjectHeader(parcel);
        // Both strings default to empty rather than null when their fields are missing, while the
        // account defaults to null.
        String jSignInIdentity = "";
        GoogleSignInAccount googleSignInAccount = null;
        String stsAccountSignInId = "";
        while (parcel.dataPosition() < jSignInId) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 4:
                    jSignInIdentity = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    googleSignInAccount =
                            (GoogleSignInAccount) SafeParcelReader.readParcelable(parcel, readHeader,
                                    GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    stsAccountSignInId = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Closes the object at that end position before the result is built.
        SafeParcelReader.finishObjectHeader(parcel, jSignInId);
        return new SignInAccount(jSignInIdentity, googleSignInAccount, stsAccountSignInId);
    }

    @Override
    public SignInAccount[] newArray(int size) {
        return new SignInAccount[size];
    }

}
