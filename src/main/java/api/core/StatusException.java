/*
 * ApiException subtype adding nothing; its message and getters come from the Status.
 */
package api.core;

import com.google.android.gms.common.api.Status;

public class StatusException extends ApiException {

    public StatusException(Status status) {
        super(status);
    }
}
