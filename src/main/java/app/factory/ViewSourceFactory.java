/*
 * Provider that returns the ViewSource the ContextModule received at construction. Since the
 * module keeps it in a final field, every get() yields the same object, and a null one makes get()
 * throw NullPointerException.
 */
package app.factory;

import x9.ViewSource;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ViewSourceFactory implements Provider {
  public final ContextModule module;

  public ViewSourceFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public ViewSource get() {
    return provideViewSource(module);
  }

  public static ViewSourceFactory create(ContextModule module) {
    return new ViewSourceFactory(module);
  }

  public static ViewSource provideViewSource(ContextModule instance) {
    return (ViewSource) Preconditions.checkNotNullFromProvides(instance.getViewSource());
  }
}
