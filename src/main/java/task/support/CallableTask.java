/*
 * Runs a Callable and completes a TaskCompletionSource with its outcome; MlKitException passes
 * unchanged, other exceptions become internal errors with code 13.
 */
package task.support;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

public final class CallableTask implements Runnable {

  public final Callable callable;
  public final TaskCompletionSource completer;

  public CallableTask(Callable callable, TaskCompletionSource completer) {
    this.callable = callable;
    this.completer = completer;
  }

  @Override
  public final void run() {
    Object out;

    try {
      out = callable.call();
    } catch (MlKitException e) {
      completer.setException(e);
      // Returning here keeps setResult from running on a source already completed with an
      // exception.
      return;
    } catch (Exception e) {
      completer.setException(
          new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
      return;
    }

    completer.setResult(out);
  }
}
