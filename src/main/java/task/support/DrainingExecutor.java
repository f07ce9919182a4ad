package task.support;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mlkit.logging.ForwardingExecutor;

public class DrainingExecutor extends ForwardingExecutor {

  /**
   * Set only on threads made by ThreadFactoryWrapper; any other thread sees null.
   */
  public static final ThreadLocal<Deque<Runnable>> currentQueue = new ThreadLocal<>();

  public final ThreadPoolExecutor executor;

  public DrainingExecutor() {
    // Fixed pool of one thread per processor; the unbounded queue holds any excess work.
    int availableProcessors = Runtime.getRuntime().availableProcessors();
    this.executor =
        new ThreadPoolExecutor(
            availableProcessors,
            availableProcessors,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            new ThreadFactoryWrapper(Executors.defaultThreadFactory()));
    // Core threads also expire after 60 idle seconds, so an idle pool keeps no threads.
    executor.allowCoreThreadTimeOut(true);
  }

  @Override
  public Object getDelegate() {
    return executor;
  }

  @Override
  public ExecutorService getExecutorService() {
    return executor;
  }

  @Override
  public final void execute(Runnable command) {
    final Deque<Runnable> queue = currentQueue.get();
    // A thread without a queue, or one already holding two entries, hands the command to the pool,
    // so inline nesting stays shallow.
    if (queue == null || queue.size() > 1) {
      executor.execute(
          () -> {
            // Read on the pool thread when it runs; pool threads always have a queue from
            // runWithNewQueue.
            drain(currentQueue.get(), command);
          });
    } else {
      drain(queue, command);
    }
  }

  /** Gives each pool thread its own queue before running its work. */
  public static void runWithNewQueue(Runnable command) {
    currentQueue.set(new ArrayDeque<>());
    command.run();
  }

  public static void drain(Deque<Runnable> queue, Runnable next) {
    checkNotNull(queue);
    /* The runnable is always queued; only the outermost call runs the queue until it is empty,
     * so nested calls on the same thread are run in order instead of recursively. */
    queue.add(next);
    if (queue.size() <= 1) {
      do {
        next.run();
        // Removed only after run returns, so nested calls made meanwhile see a non-empty queue and
        // just enqueue.
        queue.removeFirst();
        next = queue.peekFirst();
      } while (next != null);
    }
  }
}
