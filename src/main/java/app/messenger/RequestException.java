/*
 * Checked exception describing a failed request through its message and cause.
 */
package app.messenger;

public final class RequestException extends Exception {
    public RequestException(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
