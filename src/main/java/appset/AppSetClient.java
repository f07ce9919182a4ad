/*
 * Public entry point for asking for the App Set ID as a Task. getAppSetIdInfo first checks Google
 * Play services against the same version that AppSetServiceClient reports as its minimum. If that
 * check passes, it submits a task call whose body is an AppSetResultCallback and returns the task
 * from doWrite. The static API value ties "AppSet.API" to AppSetClientFactory and CLIENT_KEY and
 * is passed to the GoogleApi superclass.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import api.common.ApiAvailability;
import api.core.Api2;
import api.core.ApiException;
import api.core.GoogleApi;
import app.api.TaskApiCall;
import com.google.android.gms.tasks.Tasks;
import appset.api.AppSetApi;
import appset.api.AppSetFeatures;

public final class AppSetClient extends GoogleApi implements AppSetApi {

	// -- public methods --
	public AppSetClient(Context context, ApiAvailability apiAvailability) {
		super(context, API, Api2.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
		this.context = context;
		this.apiAvailability = apiAvailability;
	}

	// requests the app set id, or fails with status 17 when Google Play services is unavailable
	@Override
	public final com.google.android.gms.tasks.Task getAppSetIdInfo() {
		// The availability result must be exactly 0 for the call to run; any other value returns
		// an already-failed task instead of throwing.
		return apiAvailability.isGooglePlayServicesAvailable(context, 212800000) == 0 ? doWrite(TaskApiCall.builder().setFeatures(AppSetFeatures.FEATURES).execute(new AppSetResultCallback(this)).setAutoResolve(false).setFeatureId(27601).build()) : Tasks.forException(new ApiException(new Status(17)));
	}

	public static final Api2.ClientKey CLIENT_KEY = new Api2.ClientKey();
	public static final Api2.ClientBuilder CLIENT_BUILDER = new AppSetClientFactory();
	/**
	 * Static fields initialize in textual order, so this must stay after CLIENT_BUILDER and
	 * CLIENT_KEY or it would be built with null values.
	 */
	public static final Api2 API = new Api2("AppSet.API", CLIENT_BUILDER, CLIENT_KEY);
	public final Context context;
	public final ApiAvailability apiAvailability;
}
