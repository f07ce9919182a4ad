/*
 * Single-method supplier of a Task; the interface sets no rule on reuse or null.
 */
package app.task;

public interface TaskProvider {
    Task provide();
}
