/*
 * Abstract pending outcome: await returns a Result within a timeout given with its unit, and
 * StatusListener.onComplete receives a Status.
 */
package api.core;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult {
    public abstract Result await(long timeout, TimeUnit units);
    public abstract void addStatusListener(StatusListener listener);

    public interface StatusListener {
        void onComplete(Status status);
    }
}
