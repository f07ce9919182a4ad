package app.provider;

import app.bridge.BbSettings;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Builds BbSettings from the MlKitContext that the container resolves; this is its only input.
 */
public final class SettingsProviderFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    MlKitContext source = container.get(MlKitContext.class);
    return new BbSettings(source);
  }
}
