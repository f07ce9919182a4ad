/*
 * Supplies a DrainingExecutor to the component container, creating a new one on each call without
 * reading any dependency.
 */
package app.provider;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import task.support.DrainingExecutor;

public final class DefaultInstanceFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
        return new DrainingExecutor();
    }
}
