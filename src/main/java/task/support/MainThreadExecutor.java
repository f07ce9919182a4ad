/*
 * Singleton executor that posts each runnable to the shared TaskHandler's handler, running it on
 * the MLHandler thread.
 */
package task.support;

import android.os.Handler;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable command) {
    Handler handler = TaskHandler.getHandler(TaskHandler.getInstance());
    handler.post(command);
  }
}
