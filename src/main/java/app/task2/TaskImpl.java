/*
 * Wraps a TaskImpl2 and delegates completion state to it. Listeners given to addOnCanceledListener
 * are registered as success listeners, so they fire when trySetResult completes the source with
 * null.
 */
package app.task2;

public final class TaskImpl extends Task {

    public final TaskImpl2 completionSource;

    public TaskImpl() {
        completionSource = new TaskImpl2();
    }


    @Override
    public final boolean isComplete() {
        return completionSource.isComplete();
    }

    @Override
    public final Task addOnCanceledListener(CancelListener listener) {
        VoidSuccessListener completionListener = new VoidSuccessListener(this, listener);
        // Runs on MAIN_THREAD and returns this for chaining.
        this.completionSource.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                completionListener);
        return this;
    }

    public final void trySetResult() {
        this.completionSource.trySetResult(null);
    }
}
