package mlkit.logging;

public abstract class LoggingOptions {
	/**
	 * Defaults are the given library, Firelog enabled and event type 1. Callers can override the
	 * last two through the setters before build().
	 */
	public static LoggingOptionsBuilder builder(String libraryName) {
		MlKitLoggingOptionsBuilder builder = new MlKitLoggingOptionsBuilder();
		builder.setLibraryName(libraryName);
		builder.setEnableFirelog(true);
		builder.setFirelogEventType(1);

		return builder;
	}

	public abstract int getFirelogEventType();

	public abstract String getLibraryName();

	public abstract boolean isEnableFirelog();
}
