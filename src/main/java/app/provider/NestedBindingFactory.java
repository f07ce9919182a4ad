/*
 * Gathers every StoreHolder the container resolves and packages them as one MultiBinding.Key
 * contribution tagged with BindingKey's class.
 */
package app.provider;

import app.binding.BindingKey;
import app.binding.MultiBinding;
import app.store.StoreHolder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import java.util.List;

public final class NestedBindingFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    List<StoreHolder> items = container.getAll(StoreHolder.class);
    // A key is built even when the list is empty; no filtering happens here.
    return new MultiBinding.Key<>(BindingKey.class, items);
  }
}
