package app.messenger;

public final class RequestException extends Exception {
    /**
     * The int argument is not stored; only the message and cause are kept.
     */
    public RequestException(int i, String str, Throwable cause) {
        super(str, cause);
    }
}
