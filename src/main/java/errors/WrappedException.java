/*
 * Declares an unchecked exception that pairs a message with the Throwable that caused it.
 */
package errors;

public class WrappedException extends RuntimeException {
	public WrappedException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
