/*
 * Contract for outcomes that report their Status through getStatus.
 */
package api.core;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
