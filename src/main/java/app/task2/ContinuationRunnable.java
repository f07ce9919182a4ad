package app.task2;

/**
 * Runs the continuation, then chains taskImpl2 to the com.google.android.gms.tasks.Task that the continuation returns.
 */
public final class ContinuationRunnable implements Runnable {

    public final TaskCompletionDispatcher dispatcher;
    public final com.google.android.gms.tasks.Task task;

    public ContinuationRunnable(TaskCompletionDispatcher dispatcher2, com.google.android.gms.tasks.Task input) {
        dispatcher = dispatcher2;
        task = input;
    }


    @Override
    public final void run() {
        com.google.android.gms.tasks.Task result;
        try {
            // A non-com.google.android.gms.tasks.Task return throws ClassCastException, and the generic catch below reports it
            // as a failure.
            result = (com.google.android.gms.tasks.Task) TaskCompletionDispatcher.getCallable(dispatcher).execute(task);
        } catch (TaskException tex) {
            if (tex.getCause() instanceof Exception) {
                TaskCompletionDispatcher.getTaskImpl2(this.dispatcher)
                        .setException((Exception) tex.getCause());
            } else {
                TaskCompletionDispatcher.getTaskImpl2(this.dispatcher).setException(tex);
            }
            return;
        } catch(Exception ex) {
            TaskCompletionDispatcher.getTaskImpl2(dispatcher).setException(ex);
            return;
        }

        // A null continuation result fails the dependent task instead of leaving it forever
        // incomplete.
        if (result == null) {
            this.dispatcher.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // All three outcomes of the returned task reach the dispatcher on MAIN_THREAD, which
        // then completes taskImpl2.
        result.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                this.dispatcher);
        result.addOnFailureListener(TaskExecutors.MAIN_THREAD,
                this.dispatcher);
        result.addOnCanceledListener(TaskExecutors.MAIN_THREAD,
                this.dispatcher);
    }
}
