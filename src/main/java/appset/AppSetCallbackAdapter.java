/*
 * Takes the status and App Set ID info that arrive on the service callback and hands them, with
 * the waiting task's completer, to ResultDelivery.
 */
package appset;

import com.google.android.gms.common.api.Status;

import app.api.ResultDelivery;
import app.task2.TaskCompleter;
import appset.api.AppSetIdInfo;
import appset.api.AppSetIdInfoImpl;

public final class AppSetCallbackAdapter extends AppSetIdCallbackStub {

	// -- public methods --

	public AppSetCallbackAdapter(AppSetClient client, TaskCompleter completer) {
		super();
		this.completer = completer;
	}

	@Override
	public final void onResult(Status status, AppSetIdInfo src) {
		// A null info from the service stays null here rather than being copied.
		AppSetIdInfoImpl info = null;

		if (src != null) {
			// Copies id and scope into a new AppSetIdInfoImpl, so the delivered value is always
			// that concrete type.
			info = new AppSetIdInfoImpl(src.getId(), src.getScope());
		}

		ResultDelivery.deliver(status, info, completer);
	}

	public final TaskCompleter completer;
}
