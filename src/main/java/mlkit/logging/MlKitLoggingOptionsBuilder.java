/*
 * Each setter stores its value and returns this for chaining; build() passes the current values to
 * MlKitLoggingOptions.
 */
package mlkit.logging;

/**
 * The builder behind LoggingOptions.builder: keeps the three values and builds MlKitLoggingOptions.
 */
public final class MlKitLoggingOptionsBuilder extends LoggingOptionsBuilder {
	public String libraryName;
	public boolean enableFirelog;
	public int firelogEventType;

	public LoggingOptionsBuilder setLibraryName(String libraryName) {
		this.libraryName = libraryName;
		return this;
	}

	@Override
	public LoggingOptionsBuilder setEnableFirelog(boolean enableFirelog) {
		this.enableFirelog = enableFirelog;
		return this;
	}

	@Override
	public LoggingOptionsBuilder setFirelogEventType(int firelogEventType) {
		this.firelogEventType = firelogEventType;
		return this;
	}

	@Override
	public LoggingOptions build() {
		// Fields never set keep Java defaults, so build() without setters gives a null name, false
		// and 0.
		return new MlKitLoggingOptions(this.libraryName, this.enableFirelog, this.firelogEventType, null);
	}
}
