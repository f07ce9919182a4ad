/*
 * Resolves every DrainingExecutor in the container, such as the one DefaultInstanceFactory
 * supplies, and hands that list to a new ExecutorResolver.
 */
package app.provider;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import java.util.List;
import task.support.DrainingExecutor;
import task.support.ExecutorResolver;

public final class WrappingProviderFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    List<DrainingExecutor> impls = container.getAll(DrainingExecutor.class);
    ExecutorResolver er = new ExecutorResolver(impls);
    return er;
  }
}
