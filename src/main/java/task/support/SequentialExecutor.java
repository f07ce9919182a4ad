package task.support;

import static com.google.android.gms.common.internal.Preconditions.checkState;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public class SequentialExecutor {

  public final AtomicReference runner = new AtomicReference<>();

  public final Object lock = new Object();

  public final Queue queue = new ArrayDeque<>();

  public static AtomicReference getRunner(SequentialExecutor executor) {
    return executor.runner;
  }

  public static void drain(SequentialExecutor executor) {
    executor.runNext();
  }

  /**
   * Fails unless called on the thread stored in runner.
   */
  public void assertOnRunner() {
    checkState(Thread.currentThread().equals(runner.get()));
  }

  /**
   * True from handing a runnable to an executor until the queue is found empty; read and written
   * only under lock.
   */
  public boolean running = false;

  public void execute(Executor executor, Runnable runnable) {
    synchronized (lock) {
      // While one runnable is in flight, later ones wait with their own executor, keeping
      // submission order.
      if (running) {
        queue.add(new QueuedRunnable(executor, runnable, null));
        return;
      }
      running = true;
    }

    // Submitted outside the lock, so a synchronous executor never runs the command while lock is
    // held.
    submitToExecutor(executor, runnable);
  }

  /**
   * Submits the runnable to the given executor. If the executor rejects it, the next queued
   * runnable is submitted instead.
   *
   * @param executor executor to submit tasks to
   */
  public final void submitToExecutor(Executor executor, Runnable command) {
    SequentialRunnable worker = new SequentialRunnable(this, command);
    try {
      executor.execute(worker);
    } catch (RejectedExecutionException e) {
      // The rejected runnable is dropped and the next queued one is tried, so the chain keeps
      // going.
      runNext();
    }
  }

  /** Submits the next queued runnable, or marks this executor as not running if none is left. */
  public final void runNext() {
    QueuedRunnable nextToRun;
    synchronized (lock) {
      if (queue.isEmpty()) {
        running = false;
        return;
      }
      nextToRun = (QueuedRunnable) queue.remove();
    }
    submitToExecutor(nextToRun.executor, nextToRun.runnable);
  }

}
