/*
 * Callback for results; onMessage is optional and ignored unless overridden.
 */
package app.common;

public interface MessageListener {
    void onResult(String msg, Integer iterations);

    default void onMessage(String msg) {}
}
