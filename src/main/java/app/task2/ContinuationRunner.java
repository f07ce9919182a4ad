/*
 * Converts a finished task's result into a new task via the completer's converter, then makes the
 * completer listen on that task on the main thread so the completer's task takes its outcome.
 */
package app.task2;

import java.util.concurrent.CancellationException;

/**
 * Runnable implementation that drives the continuation of a {@link com.google.android.gms.tasks.Task}.
 */
public final class ContinuationRunner implements Runnable {

    public final TaskCompleter2 completer;
    public final com.google.android.gms.tasks.Task task;

    public ContinuationRunner(TaskCompleter2 completer, com.google.android.gms.tasks.Task task) {
        this.completer = completer;
        this.task = task;
    }

    @Override
    public final void run() {
        com.google.android.gms.tasks.Task continuedTask;
        try {
            // getResult throws when the finished task failed or was canceled, so those outcomes go
            // to the catches below instead of the converter.
            continuedTask = TaskCompleter2.getConverter(completer).convert(this.task.getResult());
        } catch (TaskException e) {
            if (e.getCause() instanceof Exception) {
                completer.onFailure((Exception) e.getCause());
            } else {
                completer.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            completer.onCanceled();
            return;
        } catch (Exception e) {
            completer.onFailure(e);
            return;
        }

        if (continuedTask == null) {
            completer.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        continuedTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, completer);
        continuedTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, completer);
        continuedTask.addOnCanceledListener(TaskExecutors.MAIN_THREAD, completer);
    }
}
