/*
 * Declares a binder interface that sends a request Bundle and gets a referrer Bundle back.
 * Stub.asInterface turns an IBinder into this interface: a null binder gives null, and a binder
 * with a matching local implementation returns that implementation directly. Any other binder is
 * wrapped in a Proxy, which writes the request into a Parcel, sends transaction 1, and reads the
 * reply Bundle.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import r2.ParcelUtils;
import r2.RemoteBinder;
import r2.RemoteProxy;

/**
 * Interface for the IGetInstallReferrerService, implemented by the Play Store. 
 */
public interface InstallReferrerService extends IInterface {

    /**
     * Method to send/receive a referrer request.
     *
     * @param request the request made to the Google Play store.
     * @return the response returned by Google Play.
     */
    public Bundle getInstallReferrer(Bundle request) throws RemoteException;

    static abstract class Stub extends RemoteBinder implements InstallReferrerService {

        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
            // queryLocalInterface finds an implementation in this process by descriptor, so a
            // same-process call skips parceling.
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface instanceof InstallReferrerService) {
                return (InstallReferrerService) iface;
            }

            return new Proxy(binder);
        }

        public static class Proxy extends RemoteProxy implements InstallReferrerService {

            public Proxy(IBinder remote) {
                super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Parcel _data = obtainParcel();
                ParcelUtils.writeBundle(_data, request);
                // Code 1 selects getInstallReferrer on the remote side, so it must match what the
                // service expects. The reply is recycled only after the Bundle has been read from
                // it.
                Parcel _reply = transactAndWait(1, _data);
                Bundle _result = (Bundle)ParcelUtils.readParcelable(_reply, Bundle.CREATOR);
                _reply.recycle();
                return _result;
            }
        }

    }
}
