/*
 * Runs a continuation on the dispatcher's executor and copies its outcome into taskImpl2.
 */
package app.task2;

public final class TaskRunnable implements Runnable {

    public final TaskDispatcher dispatcher;
    public final com.google.android.gms.tasks.Task task;

    public TaskRunnable(TaskDispatcher dispatcher2, com.google.android.gms.tasks.Task input) {
        dispatcher = dispatcher2;
        task = input;
    }


    @Override
    public final void run() {
        // A cancelled input cancels taskImpl2 without calling the continuation.
        if (task.isCanceled()) {
            TaskDispatcher.getTaskImpl2(dispatcher).trySetCanceled();
            return;
        }

        Object result;
        try {
            result = TaskDispatcher.getCallable(dispatcher).execute(task);
        } catch (TaskException tex) {
            // A TaskException is unwrapped when its cause is an Exception. If the cause is null or
            // an Error, the TaskException itself is stored.
            if (tex.getCause() instanceof Exception) {
                TaskDispatcher.getTaskImpl2(dispatcher)
                        .setException((Exception) tex.getCause());
            } else {
                TaskDispatcher.getTaskImpl2(dispatcher).setException(tex);
            }
            return;
        } catch(Exception ex) {
            TaskDispatcher.getTaskImpl2(dispatcher).setException(ex);
            return;
        }

        // Any returned value, null included, becomes the result.
        TaskDispatcher.getTaskImpl2(dispatcher).setResult(result);
    }
}
