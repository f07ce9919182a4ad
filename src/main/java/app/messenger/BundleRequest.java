/*
 * A request that expects a reply and completes with the nested "data" bundle taken from it.
 */
package app.messenger;

import android.os.Bundle;

public final class BundleRequest extends MessengerRequest {
    public BundleRequest(int id, int type, Bundle bundle) {
        super(id, type, bundle);
    }

    @Override
    public final void handleResponse(Bundle data) {
        Bundle resultData = data.getBundle("data");
        // A reply without a "data" entry completes with Bundle.EMPTY, so this path never completes
        // with null.
        complete(resultData != null ? resultData : Bundle.EMPTY);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
