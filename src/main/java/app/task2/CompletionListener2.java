package app.task2;

/**
 * Each registration is called at most once, because ListenerQueue removes a listener before
 * calling it.
 */
public interface CompletionListener2 {
    /**
     * Called when the {@code task} completes.
     * @param task {@link Task2}
     */
    void onComplete(Task2 task);
}
