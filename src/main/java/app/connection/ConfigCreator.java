/*
 * Converts GetServiceRequest objects to and from a Parcel in the safeparcel format, where each
 * value is written with a numeric field id. writeOptions writes ids 1 to 8 and 10 to 15 inside one
 * object header. createFromParcel reads field headers until the end position recorded in that
 * header and dispatches on the id, so fields can appear in any order. Ids it does not recognise
 * are skipped, and fields missing from the parcel keep the defaults set before the loop. newArray
 * fills the array half of the Parcelable.Creator contract.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import common.Feature;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

public final class ConfigCreator implements Parcelable.Creator {
    public static void writeOptions(GetServiceRequest options, Parcel parcel, int flags) {
        int dataPos;
        // The returned position must be passed to finishObjectHeader, which completes the header
        // so a reader knows where the object ends.
        dataPos = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, options.versionCode);
        ParcelWriter.writeInt(parcel, 2, options.sessionId);
        ParcelWriter.writeInt(parcel, 3, options.apiVersion);
        ParcelWriter.writeString(parcel, 4, options.callingPackage, false);
        ParcelWriter.writeIBinder(parcel, 5, options.binder, false);
        ParcelWriter.writeTypedArray(parcel, 6, options.scopes, flags, false);
        ParcelWriter.writeBundle(parcel, 7, options.extras, false);
        ParcelWriter.writeParcelable(parcel, 8, options.account, flags, false);
        // Id 9 is not written, and createFromParcel has no case for it either.
        ParcelWriter.writeTypedArray(parcel, 10, options.features, flags, false);
        ParcelWriter.writeTypedArray(parcel, 11, options.featureArray, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, options.allowBinding);
        ParcelWriter.writeInt(parcel, 13, options.flags);
        ParcelWriter.writeBoolean(parcel, 14, options.skipConsent);
        // The attribution tag goes through its getter, while every other field is read directly.
        ParcelWriter.writeString(parcel, 15, options.getAttributionTag(), false);
        ParcelWriter.finishObjectHeader(parcel, dataPos);
    }

    /**
     * Builds the request field by field. A parcel that carries only ids 1 and 4, for example,
     * yields a request with those two values, DEFAULT_SCOPES, two DEFAULT_FEATURES arrays, an
     * empty Bundle, a null binder and account, and false or zero for the rest.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String attributionTag = null;
        // These defaults survive only when the matching id is absent, so a parcel that omits ids
        // 10 and 11 still produces non-empty feature arguments from DEFAULT_FEATURES.
        Feature[] apiFeatures = GetServiceRequest.DEFAULT_FEATURES;
        Feature[] hybridFeatures = GetServiceRequest.DEFAULT_FEATURES;
        boolean useBinding = false;
        int flags = 0;
        boolean consentSkip = false;
        IBinder service = null;
        Account account = null;
        Bundle extras = new Bundle();
        Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
        String packageName = null;
        int version = 0;
        int configVersion = 0;
        int apiVersion = 0;
        // endPos marks where this object's data stops. The loop reads until the parcel position
        // reaches it.
        int endPos = ParcelReader.beginObjectHeader(parcel);
        while (parcel.dataPosition() < endPos) {
            int param = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    version = ParcelReader.readInt(parcel, param);
                    break;
                case 2:
                    configVersion = ParcelReader.readInt(parcel, param);
                    break;
                case 3:
                    apiVersion = ParcelReader.readInt(parcel, param);
                    break;
                case 4:
                    packageName = ParcelReader.readString(parcel, param);
                    break;
                case 5:
                    service = ParcelReader.readIBinder(parcel, param);
                    break;
                case 6:
                    scopes = (Scope[]) ParcelReader.createTypedArray(parcel, param, Scope.CREATOR);
                    break;
                case 7:
                    extras = ParcelReader.readBundle(parcel, param);
                    break;
                case 8:
                    account = (Account) ParcelReader.createParcelable(parcel, param, Account.CREATOR);
                    break;
                case 10:
                    apiFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, param, Feature.CREATOR);
                    break;
                case 11:
                    hybridFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, param, Feature.CREATOR);
                    break;
                case 12:
                    useBinding = ParcelReader.readBoolean(parcel, param);
                    break;
                case 13:
                    flags = ParcelReader.readInt(parcel, param);
                    break;
                case 14:
                    consentSkip = ParcelReader.readBoolean(parcel, param);
                    break;
                case 15:
                    attributionTag = ParcelReader.readString(parcel, param);
                    break;
                default:
                    // Skips an unknown field by its recorded size, so newer writers that add ids
                    // can still be read.
                    ParcelReader.skipUnknownField(parcel, param);
                    break;
            }
        }
        // Checks the object ends at endPos, so a following object starts at the right position.
        ParcelReader.finishObjectHeader(parcel, endPos);
        // The constructor arguments follow the field-id order, from version (id 1) to
        // attributionTag (id 15).
        return new GetServiceRequest(version, configVersion, apiVersion, packageName, service, scopes, extras, account, apiFeatures, hybridFeatures, useBinding, flags, consentSkip, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
