/*
 * Abstract task exposing completion state and cancel-listener registration that returns a Task.
 */
package app.task2;

public abstract class Task {

  public abstract boolean isComplete();

  public abstract Task addOnCanceledListener(CancelListener l);
}
