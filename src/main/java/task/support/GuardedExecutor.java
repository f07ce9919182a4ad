package task.support;

import java.util.concurrent.Executor;

import app.task2.Task;
import app.task2.TaskCompleter;
import app.task2.TaskHost;

/**
 * Executor that forwards to a delegate. When the delegate rejects a runnable, the host is flushed
 * if cancellation was requested, otherwise the result task fails; the exception is rethrown.
 */
public final class GuardedExecutor implements Executor {

  public final Executor delegate;
  public final Task task;
  public final TaskHost host;
  public final TaskCompleter completer;

  public GuardedExecutor(
      Executor delegate, Task task, TaskHost host, TaskCompleter completer) {
    this.delegate = delegate;
    this.task = task;
    this.host = host;
    this.completer = completer;
  }

  @Override
  public final void execute(Runnable runnable) {
    Executor delegate = this.delegate;
    try {
      delegate.execute(runnable);
    } catch (RuntimeException e) {

      // A cancelled task is flushed instead of being failed.
      if (task.isComplete()) {
        // A cancelled task is flushed rather than failed.
        host.flush();
      } else {
        // Failing the result lets the returned task still complete when hand-off fails.
        completer.setException(e);
      }
      // Rethrown so SequentialExecutor still sees a rejection and moves on to its next queued
      // runnable.
      throw e;
    }
  }
}
