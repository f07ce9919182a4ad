/*
 * Returns the given executor, or when it is null, the executor obtained from the provider.
 */
package task.support;

import java.util.concurrent.Executor;

import app.callback.DataResult;

public class ExecutorResolver {

  public final DataResult provider;

  public ExecutorResolver(DataResult provider) {
    this.provider = provider;
  }

  public Executor getExecutor(Executor executor) {
    return (executor != null) ? executor : (Executor) provider.get();
  }
}
