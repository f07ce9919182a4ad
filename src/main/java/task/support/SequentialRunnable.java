package task.support;

/**
 * Runs one command for a SequentialExecutor: marks the current thread as its runner while the
 * command runs, then hands over to the next queued runnable.
 */
public final class SequentialRunnable implements Runnable {
  public final SequentialExecutor executor;
  public final Runnable command;

  public SequentialRunnable(SequentialExecutor executor, Runnable command) {
    this.executor = executor;
    this.command = command;
  }

  @Override
  public void run() {
    SequentialExecutor.getRunner(executor).set(Thread.currentThread());
    try {
      command.run();
    } finally {
      SequentialExecutor.getRunner(executor).set(null);
      SequentialExecutor.drain(executor);
    }
  }
}
