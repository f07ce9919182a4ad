package app.task2;

import java.util.concurrent.Executor;

/**
 * Has two roles. As CompletionListener2 it runs the continuation on executor. As success, failure
 * and cancel listener it copies the outcome of the com.google.android.gms.tasks.Task returned by the continuation into
 * taskImpl2.
 */
public final class TaskCompletionDispatcher implements SuccessListener, ErrorListener,
                                                CompleteListener, CompletionListener2 {

    public final Work callable;
    public final TaskImpl2 taskImpl2;
    public final Executor executor;

    public TaskCompletionDispatcher(Executor executor2, Work input, TaskImpl2 impl2) {
        executor = executor2;
        callable = input;
        taskImpl2 = impl2;
    }


    public static Work getCallable(TaskCompletionDispatcher dispatcher) {
        return dispatcher.callable;
    }

    public static TaskImpl2 getTaskImpl2(TaskCompletionDispatcher dispy) {
        return dispy.taskImpl2;
    }

    @Override
    public final void onSuccess(Object result) {
        this.taskImpl2.setResult(result);
    }

    /**
     * CancelRunnable signals a cancelled task through CompleteListener's onComplete.
     */
    @Override
    public final void onComplete() {
        onCancel();
    }

    public final void onCancel() {
        this.taskImpl2.trySetCanceled();
    }


    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // Continuation work runs on executor, not on the completing thread.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onError(Exception exception) {
        onFailure(exception);
    }

    public final void onFailure(Exception exception) {
        this.taskImpl2.setException(exception);
    }
}
