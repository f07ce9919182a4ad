/*
 * Runs a callable and completes the given task with its return value or with what it throws.
 */
package app.task2;

import java.util.concurrent.Callable;

/**
 * Runnable implementation that drives a {@link Callable} and completes a task.
 */
public final class CallableRunner implements Runnable {

    public final TaskImpl2 task;
    public final Callable callable;

    public CallableRunner(TaskImpl2 task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception e) {
            this.task.setException(e);
        } catch (Throwable t) {
            // Non-Exception throwables such as errors are wrapped, since setException takes only
            // an Exception.
            this.task.setException(new RuntimeException(t));
        }
    }
}
