package app.provider;

import app.binding.MultiBinding;
import core.di.ComponentContainer;
import core.di.ComponentFactory;
import java.util.Set;

public final class SetInjectingFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    Set<MultiBinding.Key> set = container.getSet(MultiBinding.Key.class);
    // MultiBinding is used as a raw type, so the set is passed without generic checks.
    @SuppressWarnings({"unchecked", "rawtypes"})
    MultiBinding mb = new MultiBinding(set);
    return mb;
  }
}
