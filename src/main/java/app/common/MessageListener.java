package app.common;

public interface MessageListener {
    void onSubtitleChanged(String msg, Integer iterations);

    /**
     * Optional callback; implementers that ignore progress messages need not override it.
     */
    default void onSubtitle(String msg) {}
}
