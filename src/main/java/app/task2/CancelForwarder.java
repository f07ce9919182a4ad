package app.task2;

/**
 * Cancellation listener that forwards cancellations to a {@link TaskCompleter}.
 */
public final class CancelForwarder implements CancelListener {

    public final TaskCompleter completer;

    public CancelForwarder(TaskCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onCancel() {
        onCanceled();
    }

    // I'VE GOT TO CANCEL THE TASK
    public final void onCanceled() {
        // trySetCanceled leaves an already completed task unchanged, so late cancellations are
        // ignored.
        TaskCompleter.getSource(this.completer).trySetCanceled();
    }
}
