/*
 * Rebuilds a GoogleSignInOptions from a SafeParcel-encoded Parcel in the same way as the account
 * creator. It reads the object header for the end position, then loops over tagged fields until
 * that position and dispatches on each field id. Field 3 is an Account and field 9 is a typed list
 * of SignInResponse items. The ten collected values are then handed to the GoogleSignInOptions
 * constructor.
 */
package auth.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.signin.SignInResponse;
import safeparcel.SafeParcelReader;

/**
 * Creates a new {@link GoogleSignInOptions} from a given {@link Parcel}
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator<GoogleSignInOptions> {

    @Override
    public GoogleSignInOptions createFromParcel(Parcel parcel) {
        // End position of this object; fields are read until the parcel position reaches it.
        int beginObjectHeader = SafeParcelReader.beginObjectHeader(parcel);
        ArrayList<Scope> arrayList = null;
        Account account = null;
        String str = null;
        String str2 = null;
        ArrayList<SignInResponse> arrayList2 = null;
        String str3 = null;
        int i = 0;
        // Absent fields keep these defaults: false for the three flags, 0 for i and null for the
        // rest.
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        while (parcel.dataPosition() < beginObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // The order of fields in the parcel does not matter, and a repeated id keeps only its
            // last value.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    arrayList = SafeParcelReader.readTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) SafeParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 5:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    z3 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    str = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 8:
                    str2 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 9:
                    arrayList2 = SafeParcelReader.readTypedList(parcel, readHeader, SignInResponse.CREATOR);
                    break;
                case 10:
                    str3 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.finishObjectHeader(parcel, beginObjectHeader);
        // Arguments follow ids 1 to 10; for instance, the flags from ids 4, 5 and 6 land in the
        // fourth to sixth positions.
        return new GoogleSignInOptions(i, arrayList, account, z, z2, z3, str, str2, arrayList2, str3);
    }

    @Override
    public GoogleSignInOptions[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }

}
