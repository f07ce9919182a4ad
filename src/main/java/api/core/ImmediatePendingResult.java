package api.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

// Yields the stored result, also when asked for a failed one
public final class ImmediatePendingResult extends BasePendingResult {

    public final Result result;
    public ImmediatePendingResult(ApiClient apiClient, Result result) {
        super(apiClient);
        this.result = result;
    }

    @Override
    public final Result createFailedResult(Status status) {
        return this.result;
    }
}
