/*
 * Builds a CleanerHolder by asking the container for its Cleaner and passing that instance into
 * the holder's constructor.
 */
package app.provider;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConfiguredProviderFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    task.support.Cleaner dependency = container.get(task.support.Cleaner.class);
    return new task.support.CleanerHolder(dependency);
  }
}
