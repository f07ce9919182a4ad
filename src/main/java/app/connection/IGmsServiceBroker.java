/*
 * Broker interface with one call that submits a GetServiceRequest together with the callbacks to
 * notify.
 */
package app.connection;

import android.os.IInterface;

public interface IGmsServiceBroker extends IInterface {

	void getService(IServiceCallbacks iServiceCallbacks, GetServiceRequest getServiceRequest);
}
