/*
 * Single-method callback taking any Object, leaving type checks to implementers.
 */
package app.task;

public interface ObjectListener {
    void accept(Object object);
}
