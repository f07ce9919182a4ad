/*
 * Receiving side of the App Set ID callback, which turns incoming binder transactions into calls
 * to onResult; subclasses such as AppSetCallbackAdapter supply onResult.
 */
package appset;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import appset.api.AppSetIdInfo;

public abstract class AppSetIdCallbackStub extends ParcelableStub implements AppSetIdCallback {
	public AppSetIdCallbackStub() {
		super("com.google.android.gms.appset.internal.IAppSetIdCallback");
	}

	@Override
	public final boolean dispatchTransaction(int txn, Parcel src, Parcel dst, int flags) {
		// Only code 1 is handled; it reads a Status and then an AppSetIdInfo, in that order. Any
		// other code returns false.
		if (txn == 1) {
			onResult((Status) ParcelHelper.readParcelable(src, Status.CREATOR), (AppSetIdInfo) ParcelHelper.readParcelable(src, AppSetIdInfo.CREATOR));
			return true;
		}
		return false;
	}
}
