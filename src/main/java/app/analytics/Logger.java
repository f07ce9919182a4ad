package app.analytics;

/**
 * Minimal logging contract: error messages and the current log level.
 */
public interface Logger {

	/**
	 * Logs an error message.
	 *
	 * @param msg error message.
	 */
	public abstract void error(String msg);

	/**
	 * Gets the current log level.
	 *
	 * @return the current log level.
	 */
	public int getLogLevel();
}
