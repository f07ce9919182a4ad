/*
 * Lazily starts one process-wide HandlerThread named MLHandler and keeps a handler on its looper.
 * submit wraps a Callable in a CallableTask, posts it through MainThreadExecutor to that thread,
 * and returns a Task completed with the callable's outcome.
 */
package task.support;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskCompletionSource;
import mlkit.logging.LooperHandler;

public class TaskHandler {

  public static TaskHandler instance;

  public static final Object lock = new Object();

  public final Handler handler;

  public TaskHandler(Looper looper) {
    this.handler = new LooperHandler(looper);
  }

  public static TaskHandler getInstance() {
    synchronized (lock) {
      // Checked under the static lock so concurrent first calls create only one thread.
      if (instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        // getLooper waits until the started thread has prepared its looper.
        Looper looper = handlerThread.getLooper();
        instance = new TaskHandler(looper);
      }

      return instance;
    }
  }

  public static Executor mainExecutor() {
    return MainThreadExecutor.INSTANCE;
  }

  public com.google.android.gms.tasks.Task submit(Callable callable) {
    TaskCompletionSource setterTask = new TaskCompletionSource();
    execute(new CallableTask(callable, setterTask));
    return setterTask.getTask();
  }

  public void execute(Runnable runnable) {
    mainExecutor().execute(runnable);
  }

  public static Handler getHandler(TaskHandler taskHandler) {
    return taskHandler.handler;
  }
}
