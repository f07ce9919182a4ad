package task.support;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationTokenSource;

/**
 * Executor that forwards to a delegate. When the delegate rejects a runnable, the host is flushed
 * if cancellation was requested, otherwise the result task fails; the exception is rethrown.
 */
public final class GuardedExecutor implements Executor {

  public final Executor delegate;
  public final CancellationToken task;
  public final CancellationTokenSource host;
  public final TaskCompletionSource completer;

  public GuardedExecutor(
      Executor delegate, CancellationToken task, CancellationTokenSource host, TaskCompletionSource completer) {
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
      if (task.isCancellationRequested()) {
        // A cancelled task is flushed rather than failed.
        host.cancel();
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
