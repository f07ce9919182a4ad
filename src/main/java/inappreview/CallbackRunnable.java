/*
 * Wraps a subclass's execute step so any exception it throws goes to an optional completer instead
 * of escaping run.
 */
package inappreview;

import app.task2.TaskCompleter;

public abstract class CallbackRunnable implements Runnable {

    public final TaskCompleter completer;

    public CallbackRunnable() {
        completer = null;
    }

    public CallbackRunnable(TaskCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            reportError(e);
        }
    }

    public abstract void execute();

    public final TaskCompleter getCompleter() {
        return completer;
    }

    public final void reportError(Exception e) {
        // With no completer, as from the no-argument constructor, the exception is discarded.
        if (completer != null) {
            completer.setException(e);
        }
    }

}
