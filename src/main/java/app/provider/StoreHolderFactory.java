package app.provider;

import app.store.StoreHolder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class StoreHolderFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    MlKitContext source = container.get(MlKitContext.class);
    // Does the same MlKitContext lookup as SettingsProviderFactory but wraps the result in a
    // StoreHolder.
    return new StoreHolder(source);
  }
}
