/*
 * Builder contract for LoggingOptions; each setter returns the builder so calls chain before
 * build.
 */
package mlkit.logging;

public abstract class LoggingOptionsBuilder {
	public abstract LoggingOptionsBuilder setEnableFirelog(boolean enableFirelog);

	public abstract LoggingOptionsBuilder setFirelogEventType(int firelogEventType);

	public abstract LoggingOptions build();
}
