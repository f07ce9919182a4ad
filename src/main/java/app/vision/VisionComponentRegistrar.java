/*
 * Firebase component factory that collects every registered component of one type from the
 * container and passes that set into the object it constructs. A single shared instance is
 * exposed.
 */
package app.vision;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class VisionComponentRegistrar implements ComponentFactory {
  public static final VisionComponentRegistrar INSTANCE = new VisionComponentRegistrar();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    Set set = componentContainer.setOf(com.google.mlkit.vision.common.internal.u6e5_2.u6e5_3.class);
    return new com.google.mlkit.vision.common.internal.u6e5_2(set);
  }
}
