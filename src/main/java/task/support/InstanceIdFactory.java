/*
 * Firebase component factory that builds an InstanceIdProvider from the Context taken from the
 * component container.
 */
package task.support;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstanceIdFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    return new InstanceIdProvider((Context) container.get(Context.class));
  }
}
