/*
 * Owns one TaskImpl; flush calls its argumentless trySetResult, and getTask exposes it.
 */
package app.task2;

public class TaskHost {

  public final TaskImpl task = new TaskImpl();

  public void flush() {
    task.trySetResult();
  }

  public Task getTask() {
    return this.task;
  }
}
