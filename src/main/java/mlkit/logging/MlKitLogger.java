/*
 * Per-library logger state built once per options value: it records the app's package name and
 * version, the sink list and library name, starts background tasks for the library version and the
 * instance ID, and reads a local module version for libraries listed in OPTIONAL_MODULE_MAP. The
 * constructor never blocks on those tasks.
 */
package mlkit.logging;

import android.content.Context;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.common.collect.ImmutableMap;
import com.google.android.gms.dynamite.DynamiteModule;
import task.support.CommonUtils;
import task.support.InstanceIdProvider;
import task.support.TaskHandler;

import java.util.HashMap;

public final class MlKitLogger {
	/**
	 * Maps a library name to the module ID whose local version the constructor reads; the barcode
	 * library has the single entry.
	 */
	public static final ImmutableMap OPTIONAL_MODULE_MAP =
			ImmutableMap.of("optional-module-barcode", "com.google.android.gms.vision.barcode");
	/**
	 * Holds the task that reads the library's version string through LibraryVersion.
	 */
	public final com.google.android.gms.tasks.Task appInstanceIdTask;
	public final com.google.android.gms.tasks.Task instanceIdTask;
	public final String libraryName;
	public final LoggingComponent loggingComponent;
	public final String packageName;
	public final String appVersion;
	public final InstanceIdProvider instanceIdProvider;
	public final int dynamiteVersion;

	public MlKitLogger(
			Context context,
			InstanceIdProvider instanceIdProvider,
			LoggingComponent loggingComponent,
			String libraryName) {
		new HashMap();
		new HashMap();
		this.packageName = context.getPackageName();
		this.appVersion = CommonUtils.getAppVersion(context);
		this.instanceIdProvider = instanceIdProvider;
		this.loggingComponent = loggingComponent;
		// Called only so the shared CacheManager exists; the returned instance is not kept.
		CacheManager.getInstance();
		this.libraryName = libraryName;
		// Both ID lookups are submitted as background tasks, so the constructor returns without
		// waiting for them. Results are read later from the com.google.android.gms.tasks.Task fields.
		this.appInstanceIdTask =
				TaskHandler.getInstance()
						.submit(() -> LibraryVersion.getInstance().getVersion(libraryName));
		this.instanceIdTask =
				TaskHandler.getInstance().submit(instanceIdProvider::getInstanceId);
		final ImmutableMap moduleIdMap = OPTIONAL_MODULE_MAP;
		int moduleVersion;
		// Example: for "optional-module-barcode" the local version of the mapped barcode module is
		// read; any other library name stores -1.
		if (moduleIdMap.containsKey(libraryName)) {
			moduleVersion = DynamiteModule.getLocalVersion(context, (String) moduleIdMap.get(libraryName));
		} else {
			moduleVersion = -1;
		}
		this.dynamiteVersion = moduleVersion;
	}
}
