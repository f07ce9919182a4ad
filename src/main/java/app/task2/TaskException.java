/*
 * Unchecked exception that wraps any Throwable as its cause.
 */
package app.task2;

public class TaskException extends RuntimeException {
  public TaskException(Throwable t) {
    super(t);
  }
}
