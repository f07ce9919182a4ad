/*
 * Receives the message, status code, error, body and headers of one response.
 */
package app.measurement;

import java.util.Map;

public interface ResponseListener {
    public abstract void onResponse(String s, int code, Throwable error, byte[] body,  Map headers);
}
