/*
 * Provides the container's Cleaner by calling Cleaner.create(), without reading anything from the
 * container itself.
 */
package app.provider;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import task.support.Cleaner;

public final class StaticAccessorFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    return Cleaner.create();
  }
}
