/*
 * Wraps one TaskImpl2, which getTask exposes as a Play services Task. Every setter and try-setter
 * delegates to it, and the try variants return its boolean. The constructor that takes a Task also
 * registers a CancelForwarder holding this completer as that task's cancel listener.
 */
package app.task2;

public class TaskCompleter {

  public final TaskImpl2 source = new TaskImpl2();

  public TaskCompleter(Task task) {
    task.addOnCanceledListener(new CancelForwarder(this));
  }

  public TaskCompleter() {
  }

  public static TaskImpl2 getSource(TaskCompleter completer) {
    return completer.source;
  }

  public com.google.android.gms.tasks.Task getTask() {
    return this.source;
  }

  public void setException(Exception e) {
    this.source.setException(e);
  }

  public void setResult(Object result) {
    this.source.setResult(result);
  }

  public boolean trySetException(Exception e) {
    return this.source.trySetException(e);
  }

  public boolean trySetResult(Object result) {
    return this.source.trySetResult(result);
  }

}
