/*
 * Forms the body of the task call built in AppSetClient. Given the connected client and the task's
 * completer, it sends an empty AppSetIdRequest and wraps the completer in an AppSetCallbackAdapter
 * to receive the reply.
 */
package appset;

import app.api.PairConsumer;
import app.task2.TaskCompleter;
import appset.api.AppSetIdRequest;

public final class AppSetResultCallback implements PairConsumer {
	public AppSetResultCallback(AppSetClient client) {
		this.client = client;
	}

	@Override
	public final void accept(Object clientObj, Object delivery) {
		AppSetClient appSetClient = this.client;
		// Both casts assume the connection client is an AppSetServiceClient whose service is the
		// AppSetServiceProxy made by createServiceInterface.
		AppSetServiceProxy service = (AppSetServiceProxy) ((AppSetServiceClient) clientObj).getService();
		service.getAppSetId(new AppSetIdRequest(null, null), new AppSetCallbackAdapter(appSetClient, (TaskCompleter) delivery));
	}

	public final AppSetClient client;
}
