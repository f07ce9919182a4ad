package app.provider;

import app.binding.BindingKey;
import app.binding.MultiBinding;
import app.store.StoreHolder;
import core.di.ComponentContainer;
import core.di.ComponentFactory;
import java.util.List;

public final class NestedBindingFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    List<StoreHolder> items = container.getAll(StoreHolder.class);
    // Puts every resolved StoreHolder into one MultiBinding.Key tagged with BindingKey.class.
    return new MultiBinding.Key<>(BindingKey.class, items);
  }
}
