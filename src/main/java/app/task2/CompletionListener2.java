package app.task2;

/**
 * Each registration is called at most once, because ListenerQueue removes a listener before
 * calling it.
 */
public interface CompletionListener2 {
    /**
     * Called when the {@code task} completes.
     * @param task {@link com.google.android.gms.tasks.Task}
     */
    void onComplete(com.google.android.gms.tasks.Task task);
}
