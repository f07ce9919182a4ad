package app.provider;

import app.bridge.BbSettings;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import task.support.ConfigSource;

/**
 * Builds BbSettings from the ConfigSource that the container resolves; this is its only input.
 */
public final class SettingsProviderFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    ConfigSource source = container.get(ConfigSource.class);
    return new BbSettings(source);
  }
}
