/*
 * Thread factory that delegates thread creation but wraps each runnable so the new thread first
 * gets its own DrainingExecutor queue.
 */
package task.support;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {

  public final ThreadFactory factory;

  public ThreadFactoryWrapper(ThreadFactory threadFactory) {
    this.factory = threadFactory;
  }

  @Override
  public final Thread newThread(Runnable command) {
    return factory.newThread(
        () -> DrainingExecutor.runWithNewQueue(command));
  }
}
