/*
 * Runs a Work continuation when a task completes. onComplete schedules a TaskRunnable on executor,
 * which calls callable and writes the outcome into taskImpl2.
 */
package app.task2;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements CompletionListener2 {


    public final Work callable;
    public final TaskImpl2 taskImpl2;
    public final Executor executor;

    public TaskDispatcher(Executor executor2, Work input, TaskImpl2 impl) {
        executor = executor2;
        callable = input;
        taskImpl2 = impl;
    }


    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // The continuation never runs on the thread that reports completion, only on executor.
        executor.execute(new TaskRunnable(this, task));
    }

    public static Work getCallable(TaskDispatcher dispy) {
        return dispy.callable;
    }

    public static TaskImpl2 getTaskImpl2(TaskDispatcher dispy) {
        return dispy.taskImpl2;
    }
}
