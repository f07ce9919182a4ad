/*
 * Carries one HTTP outcome (message, status code, error, body and headers) and, when run as a
 * Runnable, passes each of them unchanged to the listener's onResponse.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class ResponseDelivery implements Runnable {

    public final ResponseListener listener;
    public final int code;
    public final Throwable error;
    public final byte[] body;
    public final String message;
    public final Map headers;

    public ResponseDelivery(String message, ResponseListener listener, int code, Throwable error, byte[] body, Map headers){
        // A null listener fails here at construction instead of later inside run.
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.code = code;
        this.error = error;
        this.body = body;
        this.message = message;
        this.headers = headers;
    }

    @Override
    public final void run() {
        listener.onResponse(message, code, error, body, headers);
    }


}
