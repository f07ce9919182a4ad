/*
 * Rewrites the list from a Firebase component registrar so that creating each named component is
 * recorded as an Android trace section. Each component whose name is not null is replaced by a
 * copy whose factory calls the original factory between TraceSection.begin and end. Components
 * without a name are passed through unchanged, and the order is kept.
 */
package ra;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {

  // 为有名称的组件包裹工厂, 创建实例时记录 trace 区段
  @Override
  public List processRegistrar(ComponentRegistrar componentRegistrar) {
    List result = new ArrayList();
    List<Component<?>> components = componentRegistrar.getComponents();
    for (final Component component : components) {
      final String simpleName = component.getName();
      Component finalComponent = component;
      if (simpleName != null) {
        finalComponent =
            component.withFactory(
                (componentContainer) -> {
                  try {
                    TraceSection.begin(simpleName);
                    // Calls the factory of the captured original component, not the wrapped copy,
                    // so the wrapper does not call itself.
                    return component.getFactory().create(componentContainer);
                  } finally {
                    // Ending the section in finally keeps begin and end paired even when the
                    // factory throws.
                    TraceSection.end();
                  }
                });
      }
      result.add(finalComponent);
    }
    return result;
  }
}
