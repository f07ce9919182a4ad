/*
 * Static entry point that hands out MlKitLogger instances through one lazily created
 * LoggerFactoryFunction; the String overload builds default options first.
 */
package mlkit.logging;

public abstract class MlKitLoggers {
	public static LoggerFactoryFunction loggerFunction;

	public static synchronized MlKitLogger getLogger(final LoggingOptions key) {
		if (loggerFunction == null) {
			loggerFunction = new LoggerFactoryFunction(null);
		}
		return (MlKitLogger) loggerFunction.get(key);
	}

	public static synchronized MlKitLogger getLogger(final String libraryName) {
		return getLogger(LoggingOptions.builder(libraryName).build());
	}
}
