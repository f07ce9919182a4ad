/*
 * Collects the set of MultiBinding.Key contributions, such as the one NestedBindingFactory
 * returns, and builds one MultiBinding over them.
 */
package app.provider;

import app.binding.MultiBinding;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import java.util.Set;

public final class SetInjectingFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    Set<MultiBinding.Key> set = container.getSet(MultiBinding.Key.class);
    // The raw constructor call needs both warnings suppressed, since the set holds the raw Key
    // type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    MultiBinding mb = new MultiBinding(set);
    return mb;
  }
}
