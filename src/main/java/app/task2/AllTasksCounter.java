/*
 * Counts the outcomes of a fixed number of underlying tasks and completes taskImpl2 once every one
 * has reported. Each callback increments its counter while holding lock and then calls checkDone,
 * so the count and the completion check happen as one step.
 */
package app.task2;

import java.util.concurrent.ExecutionException;

public final class AllTasksCounter implements CompletionListener {

    public final int total;
    public final TaskImpl2 taskImpl2;
    // Fields to track how many underlying tasks have finished.
    public int successes;
    public int failures;
    public int cancellations;
    public Exception exception;
    public boolean cancelled;
    // Synchronize on the object to increment the counters.
    public final Object lock = new Object();

    public AllTasksCounter(int size, TaskImpl2 impl2) {
        total = size;
        taskImpl2 = impl2;
    }


    //NOT SYNCHRONIZED! CAREFUL!
    private final void checkDone()
    {
        // Completes only when the three counters add up to total. A failure outranks a
        // cancellation, which outranks success: with total 3, one success, one cancel and one
        // failure, taskImpl2 gets "1 out of 3 underlying tasks failed".
        if (successes + failures + cancellations == total) {
            if (exception != null) {
                taskImpl2.setException(new ExecutionException(
                        failures + " out of " + total 
                        + " underlying tasks failed", exception));
            } else if (cancelled) {
                taskImpl2.trySetCanceled();
            } else {
                taskImpl2.setResult(null);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (lock) {
            successes++;
            checkDone();
        }
    }

    @Override
    public final void onCancel() {
        synchronized (lock) {
            cancellations++;
            cancelled = true;
            checkDone();
        }
    }

    @Override
    public final void onError(Exception exception) {
        onFailure(exception);
    }

    public final void onFailure(Exception exception) {
      synchronized (lock) {
        failures++;
        // Each failure replaces the stored exception, so the last failure reported becomes the
        // cause.
        this.exception = exception;
        checkDone();
      }
    }
}
