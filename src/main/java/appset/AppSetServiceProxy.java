/*
 * Caller side of the App Set service. getAppSetId puts the interface token, the request and the
 * callback binder into one parcel and sends it through the base class.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import appset.api.AppSetIdRequest;

public final class AppSetServiceProxy extends AppSetServiceProxyBase implements IInterface {

	// -- public methods --

	public AppSetServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.appset.internal.IAppSetService");
	}

	public final void getAppSetId(AppSetIdRequest reqInfo, AppSetIdCallback callback) {
		Parcel request = obtainInterfaceParcel();
		// The request is written before the callback, matching the order in which the receiving
		// side reads them.
		ParcelHelper.writeParcelable(request, reqInfo);
		ParcelHelper.writeStrongInterface(request, callback);
		transactAndRead(1, request);
	}
}
