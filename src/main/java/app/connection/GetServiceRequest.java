/*
 * Request carrying a service id, caller package, account, scopes, extras, and required and
 * optional features. The constructor replaces null scopes and features with shared empty arrays
 * and null extras with a new Bundle. It also chooses how the account is obtained based on the
 * protocol version. Serialisation is delegated to ConfigCreator.writeOptions.
 */
package app.connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import common.Feature;

public class GetServiceRequest extends parcelable.ParcelableBase {

    @NonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new ConfigCreator();

    public static final Scope[] EMPTY_SCOPES = new Scope[0];

    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    public final int protocolVersion;

    public final int serviceId;

    public final int flags;

    public String packageName;

    public Account account;

    public IBinder serviceBinder;

    public Scope[] scopes;

    public Bundle extras;

    public Feature[] features;

    public Feature[] optionalFeatures;

    public final boolean requireAccount;

    public final int connectionFlags;

    public boolean deferred;


    public final String attributionTag;

    public GetServiceRequest(int protocolVersion, int serviceId, int flags, String packageName, IBinder serviceBinder, Scope[] scopes, Bundle bundle, Account account, Feature[] features, Feature[] optionalFeatures, boolean requireAccount, int connectionFlags, boolean b, String attributionTag) {

        if (scopes == null) {
            scopes = EMPTY_SCOPES;
        }

        if (bundle == null) {
            bundle = new Bundle();
        }

        if(features == null) {
            features = EMPTY_FEATURES;
        }

        if(optionalFeatures == null) {
            optionalFeatures = EMPTY_FEATURES;
        }

        this.protocolVersion = protocolVersion;
        this.serviceId = serviceId;
        this.flags = flags;
        // A name equal to the constant is swapped for the literal itself; the stored value is the
        // same string either way.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // Below protocol version 2, the account argument is ignored: the account is read from
        // serviceBinder through IAccountAccessor, and serviceBinder itself is not stored. Example:
        // version 1 with a null binder gives a null account, while version 2 stores both the
        // binder and the account as passed.
        if (protocolVersion < 2) {
            if (serviceBinder != null) {
                account = AccountAccessorUtil.getAccount(IAccountAccessor.Stub.asInterface(serviceBinder));
            } else {
                account = null;
            }

            this.account = account;

        } else {
            this.serviceBinder = serviceBinder;
            this.account = account;
        }

        this.scopes = scopes;
        extras = bundle;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.requireAccount = requireAccount;
        this.connectionFlags = connectionFlags;
        deferred = b;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // All field writing is delegated to ConfigCreator.writeOptions, with the flags argument
        // passed through.
        ConfigCreator.writeOptions(this, parcel, i);
    }


    public final String getAttributionTag() {
        return attributionTag;
    }
}
