package app.provider;

import core.di.ComponentContainer;
import core.di.ComponentFactory;
import task.support.Cleaner;

public final class StaticAccessorFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    // Uses Cleaner's own factory method, so the container supplies nothing here.
    Cleaner accessor = Cleaner.create();
    return accessor;
  }
}
