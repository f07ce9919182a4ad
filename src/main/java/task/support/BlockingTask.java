/*
 * Reference-counted task whose subclasses compute a result from TaskParams via run.
 */
package task.support;

import com.google.mlkit.common.MlKitException;

public abstract class BlockingTask extends RefCountedTask {

  public abstract Object run(TaskParams params) throws MlKitException;
}
