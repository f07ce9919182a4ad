/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends. It then reads one tagged field at a time until the
 * parcel position reaches that end, storing each value by its field id. After the loop, the twelve
 * collected values go to the GoogleSignInAccount constructor in field-id order.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

/**
 * Creates a new {@link GoogleSignInAccount} from a given {@link Parcel}
 */

public final class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {

    @Override
    public GoogleSignInAccount createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object in the parcel, which is why the
        // loop compares it with dataPosition.
        int beginObjectHeader = SafeParcelReader.beginObjectHeader(parcel);
        // A field missing from the parcel keeps its default: null for the objects and 0 for the
        // int i and the long j.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList<Scope> arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < beginObjectHeader) {
            // Each header encodes the field id read below, and the same header is passed to the
            // read call so it can consume that field.
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order, and if an id repeats, the later value overwrites the
            // earlier one.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    str2 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    str3 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    str4 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 6:
                    uri = (Uri) SafeParcelReader.readParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    str5 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 8:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 9:
                    str6 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 10:
                    arrayList = SafeParcelReader.readTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 11:
                    str7 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 12:
                    str8 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped so the loop can move past fields this reader does
                    // not handle.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;

            }
        }
        // Closes the object at the end position from beginObjectHeader before the account is
        // built.
        SafeParcelReader.finishObjectHeader(parcel, beginObjectHeader);
        // Arguments follow field ids 1 to 12; for example, the Uri from id 6 is the sixth argument
        // and the long from id 8 is the eighth.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }

}
