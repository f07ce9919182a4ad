/*
 * Provides the binder plumbing for the service proxy. It holds the remote binder and prepares
 * parcels stamped with the service interface token. It then runs a transaction whose reply is
 * checked for an exception the service wrote.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppSetServiceProxyBase implements IInterface {
	public AppSetServiceProxyBase(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	public final Parcel obtainInterfaceParcel() {
		Parcel p = Parcel.obtain();
		p.writeInterfaceToken(descriptor);
		return p;
	}

	public final void transactAndRead(int opcode, Parcel request) {
		try {
			Parcel response = Parcel.obtain();

			try {
				// Flags 0 make this a two-way call that waits for the reply. readException then
				// throws any exception that the service wrote into it.
				binder.transact(1, request, response, 0);
				response.readException();
			} finally {
				// Both parcels are recycled even when the call fails, so the caller must not touch
				// the request after this returns.
				request.recycle();
				response.recycle();
			}
		} catch (Throwable t) {
			// Every throwable, including a checked RemoteException, leaves unchanged through
			// rethrow.
			throw rethrow(t);
		}
	}

	// rethrows checked exceptions such as RemoteException without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public final IBinder binder;
	public final String descriptor;
}
