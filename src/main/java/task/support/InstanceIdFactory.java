package task.support;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

public final class InstanceIdFactory implements ComponentFactory {

  @Override
  public final Object create(ComponentContainer container) {
    // Builds a new provider from the container's Context on each call.
    return new InstanceIdProvider((Context) container.get(Context.class));
  }
}
