/*
 * Links a source task to the task returned by onSuccessTask: queued on the source, it runs a
 * ContinuationRunner on its executor once the source completes, then listens on the converted task
 * and copies its success, failure or cancellation into its own task.
 */
package app.task2;

import java.util.concurrent.Executor;

/**
 * Completion listener that completes a task based on its success.
 */
public final class TaskCompleter2 implements SuccessListener, ErrorListener, CompleteListener,
        CompletionListener2 {

    public final Executor executor;
    public final Converter converter;
    public final TaskImpl2 task;

    public TaskCompleter2(Executor executor, Converter converter, TaskImpl2 task) {
        this.executor = executor;
        this.converter = converter;
        this.task = task;
    }

    public static Converter getConverter(TaskCompleter2 taskCompleter2) {
        return taskCompleter2.converter;
    }

    @Override
    public final void onSuccess(Object result) {
        this.task.setResult(result);
    }

    @Override
    public final void onError(Exception failure) {
        onFailure(failure);
    }

    public final void onFailure(Exception failure) {
        this.task.setException(failure);
    }

    /**
     * CancelRunnable signals a cancelled task through CompleteListener's onComplete.
     */
    @Override
    public final void onComplete() {
        onCanceled();
    }

    public final void onCanceled() {
        // Returns false without effect if the task is already complete, whereas setResult and
        // setException throw in that case.
        this.task.trySetCanceled();
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task completedTask) {
        executor.execute(new ContinuationRunner(this, completedTask));
    }
}
