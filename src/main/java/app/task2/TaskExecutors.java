/*
 * Holds two shared executors, a MainThreadExecutor and a DirectExecutor, created once when the
 * class loads.
 */
package app.task2;

import java.util.concurrent.Executor;

public abstract class TaskExecutors {

  public static final Executor MAIN_THREAD;
  public static final Executor DIRECT_EXECUTOR;

  static {
    MAIN_THREAD = new MainThreadExecutor();
    DIRECT_EXECUTOR = new DirectExecutor();
  }
}
