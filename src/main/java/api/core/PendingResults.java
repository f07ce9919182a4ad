/*
 * Builds pending results that already hold their result when they are returned to the caller.
 */
package api.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

public abstract class PendingResults {

    public static PendingResult immediatePendingResult(
            Result result, ApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");
        // A successful status is refused here, so this factory accepts only results whose status
        // is not a success.
        Preconditions.checkState(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
        BasePendingResult pendingresult = new ImmediatePendingResult(client, result);
        // The result is set before returning, so it is already available to the caller.
        pendingresult.setResult(result);
        return pendingresult;
    }

    public static PendingResult immediateStatusResult(
            Status status, ApiClient client) {
        // Any non-null status is accepted here, success included, unlike immediatePendingResult.
        Preconditions.checkNotNull(status, "Result must not be null");
        BasePendingResult statusresult = new StatusPendingResult(client);
        statusresult.setResult(status);
        return statusresult;
    }

}
