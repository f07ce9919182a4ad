/*
 * Maps a Status to an Exception through its single method, createException.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public interface ExceptionFactory {

    Exception createException(Status status);
}
