package app.provider;

import app.store.StoreHolder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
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
