package app.provider;

import app.store.StoreHolder;
import core.di.ComponentContainer;
import core.di.ComponentFactory;
import task.support.ConfigSource;

public final class StoreHolderFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    ConfigSource source = container.get(ConfigSource.class);
    // Does the same ConfigSource lookup as SettingsProviderFactory but wraps the result in a
    // StoreHolder.
    return new StoreHolder(source);
  }
}
