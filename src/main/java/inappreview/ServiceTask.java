/*
 * Defers a task to the manager's bindAndRun and carries a completer, so any exception thrown there
 * is reported through it.
 */
package inappreview;

import app.task2.TaskCompleter;

public final class ServiceTask extends CallbackRunnable {

    public final ReviewServiceManager manager;
    public final CallbackRunnable task;

    public ServiceTask(ReviewServiceManager manager, TaskCompleter completer, CallbackRunnable task) {
        super(completer);
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void execute() {
        ReviewServiceManager.bindAndRun(manager, task);
    }

}
