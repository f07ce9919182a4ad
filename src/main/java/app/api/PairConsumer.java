/*
 * Callback interface whose one method takes two objects and returns nothing.
 */
package app.api;

public interface PairConsumer {
    void accept(Object first, Object second);
}
