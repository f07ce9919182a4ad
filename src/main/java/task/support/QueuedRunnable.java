package task.support;

import java.util.concurrent.Executor;

/**
 * A runnable waiting in a SequentialExecutor's queue, with the executor it is to run on.
 */
public final class QueuedRunnable {
  public final Executor executor;
  public final Runnable runnable;

  /** The third argument is unused; callers pass null. */
  public QueuedRunnable(Executor executor, Runnable runnable, Object marker) {
    this.executor = executor;
    this.runnable = runnable;
  }
}
