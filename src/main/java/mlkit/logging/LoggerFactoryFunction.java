/*
 * Memoizer function that builds an MlKitLogger from LoggingOptions: it wraps the options' sinks in
 * a LoggingSinkList and takes the application context and the instance ID provider from the shared
 * MlKitContext. MlKitLoggers reaches it through get, with the options as the key.
 */
package mlkit.logging;

import com.google.common.collect.ImmutableMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import task.support.InstanceIdProvider;
import task.support.Memoizer;

public final class LoggerFactoryFunction extends Memoizer {
	public LoggerFactoryFunction(final LoggerModule loggerModule) {
	}

	@Override
	public final Object create(final Object o) {
		final LoggingOptions loggingOptions = (LoggingOptions) o;
		final ImmutableMap moduleIdMap = MlKitLogger.OPTIONAL_MODULE_MAP;
		final MlKitContext configSource = MlKitContext.getInstance();
		final LoggingSinkList loggingSinkList =
				new LoggingSinkList(MlKitContext.getInstance().getApplicationContext(), loggingOptions);
		return new MlKitLogger(
				configSource.getApplicationContext(),
				(InstanceIdProvider) configSource.get(InstanceIdProvider.class),
				loggingSinkList,
				loggingOptions.getLibraryName());
	}
}
