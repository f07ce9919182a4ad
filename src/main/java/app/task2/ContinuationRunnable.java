package app.task2;

/**
 * Runs the continuation, then chains taskImpl2 to the Task2 that the continuation returns.
 */
public final class ContinuationRunnable implements Runnable {

    public final TaskCompletionDispatcher dispatcher;
    public final Task2 task;

    public ContinuationRunnable(TaskCompletionDispatcher dispatcher2, Task2 input) {
        dispatcher = dispatcher2;
        task = input;
    }


    @Override
    public final void run() {
        Task2 result;
        try {
            // A non-Task2 return throws ClassCastException, and the generic catch below reports it
            // as a failure.
            result = (Task2) TaskCompletionDispatcher.getCallable(dispatcher).execute(task);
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

        // All three outcomes of the returned task reach the dispatcher on MAIN_EXECUTOR, which
        // then completes taskImpl2.
        result.addOnSuccessListener(TaskExecutors.MAIN_EXECUTOR,
                this.dispatcher);
        result.addOnFailureListener(TaskExecutors.MAIN_EXECUTOR,
                this.dispatcher);
        result.addOnCanceledListener(TaskExecutors.MAIN_EXECUTOR,
                this.dispatcher);
    }
}
