/*
 * A request with no reply payload that completes with null once the reply carries a true "ack"
 * flag.
 */
package app.messenger;

import android.os.Bundle;

public final class OneWayRequest extends MessengerRequest {
    public OneWayRequest(int id, int type, Bundle bundle) {
        super(id, type, bundle);
    }

    @Override
    public final void handleResponse(Bundle data) {
        // A missing "ack" key reads as false, so such a reply fails with code 4.
        if (data.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new RequestException(4, "Invalid response to one way request", null));
        }
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }
}
