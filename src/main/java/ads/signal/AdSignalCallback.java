/*
 * Receives a signal load's outcome: a holder on success, or a message on failure.
 */
package ads.signal;

public abstract class AdSignalCallback
{
    public abstract void onSuccess(AdSignalHolder signal);

    public abstract void onFailure(String message);
}
