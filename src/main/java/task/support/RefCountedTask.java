package task.support;

import static com.google.android.gms.common.internal.Preconditions.checkState;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.android.gms.internal.mlkit_common.zznm;

/**
 * Provides common logic for acquiring and releasing resources.
 *
 */
public abstract class RefCountedTask {

  /**
   * Count of outstanding acquire calls; schedule and releaseAsync both require it to be positive.
   */
  public final AtomicInteger refCount = new AtomicInteger(0);
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  /**
   * Initialization, scheduled work and tear-down all pass through this one at a time, so they
   * never overlap.
   */
  public final SequentialExecutor source = new SequentialExecutor();

  /**
   * Acquires this task. The reference counting will be incremented by 1. The counting is mainly
   * used to determine when to release the source element.
   */
  public void acquire() {
    refCount.incrementAndGet();
  }

  /**
   * Releases this task. If the internal reference count reaches 0, {@link #tearDown()} method is
   * called.
   *
   * @param executor Thread on which the tear down is executed.
   */
  public void release(Executor executor) {
    // Same as releaseAsync, dropping the completion task.
    this.releaseAsync(executor);
  }

  /**
   * Initializes the resources for this instance. Called before the first task scheduled with
   * {@link #schedule(Executor, Callable, Task)} runs, and again after a tear down.
   */
  public abstract void initialize() throws MlKitException;

  /** Tears down the resources for this instance. Called when the last caller releases. */
  public abstract void tearDown();

  /**
   * Runs the task on the executor after initializing the resources if needed.
   *
   * @param executor Execution thread
   * @param task Execution block
   * @param cancellationTask Transmits cancellation status to the callback
   */
  public com.google.android.gms.tasks.Task schedule(Executor executor, Callable task, CancellationToken cancellationTask) {
    // Callers must acquire before scheduling.
    checkState(refCount.get() > 0);
    // Already cancelled: returns a cancelled task and queues nothing.
    if (cancellationTask.isCancellationRequested()) {
      return Tasks.forCanceled();
    }
    CancellationTokenSource host = new CancellationTokenSource();
    TaskCompletionSource resultTask = new TaskCompletionSource(host.getToken());

    source.execute(
        new GuardedExecutor(executor, cancellationTask, host, resultTask),
        () -> {
          // Cancellation is checked before and after initialization, after the call and on
          // failure, since it can arrive while queued or running; each time the host is flushed
          // instead of setting a result.
          if (cancellationTask.isCancellationRequested()) {
            host.cancel();
            return;
          }
          try {
            Object result;
            try {
              // Lazy: runs on the first task after construction or after a tear-down; if
              // initialize throws, the flag stays false and the next task retries.
              if (!initialized.get()) {
                initialize();
                initialized.set(true);
              }
              if (cancellationTask.isCancellationRequested()) {
                host.cancel();
                return;
              }
              result = task.call();
            } catch (RuntimeException e) {
              // Runtime failures from initialize or the task are wrapped with code 13; checked
              // exceptions reach setException unchanged.
              throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
            }

            if (cancellationTask.isCancellationRequested()) {
              host.cancel();
              return;
            }
            resultTask.setResult(result);
          } catch (Exception e) {
            if (cancellationTask.isCancellationRequested()) {
              host.cancel();
              return;
            }
            resultTask.setException(e);
          }
        });

    return resultTask.getTask();
  }

  /** Returns true when resource is initialized; false otherwise. */
  public boolean isInitialized() {
    return this.initialized.get();
  }

  /**
   * Releases this task. If the internal reference count reaches 0, {@link #tearDown()} method is
   * called.
   *
   * @param executor Thread on which the tear down is executed.
   */
  public com.google.android.gms.tasks.Task releaseAsync(Executor executor) {
    // Every release must match an earlier acquire.
    checkState(refCount.get() > 0);
    TaskCompletionSource setterTask = new TaskCompletionSource();
    Runnable runnable =
        () -> {
          // Decremented on the sequential executor, after any work queued before it, so tear-down
          // never runs alongside a scheduled task.
          int cur = refCount.decrementAndGet();
          checkState(cur >= 0);
          // Only the last release tears down; clearing the flag makes the next schedule initialize
          // again.
          if (cur == 0) {
            tearDown();
            initialized.set(false);
          }
          zznm.zza();
          setterTask.setResult(null);
        };
    this.source.execute(executor, runnable);

    return setterTask.getTask();
  }
}
