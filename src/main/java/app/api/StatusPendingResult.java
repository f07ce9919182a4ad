package app.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.core.ApiClient;
import api.core.Result;

/**
 * Pending result whose failed result is the failure {@link Status} itself.
 */
public class StatusPendingResult extends BasePendingResult {

    public StatusPendingResult(ApiClient client) {
        super(client);
    }

    /**
     * Status is itself a Result, so no separate failure object is built.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
}
