/*
 * Provider that returns the ScreenInfo the ContextModule stored at construction, so every get()
 * yields the same object. If the module was built with a null screen, each get() throws
 * NullPointerException.
 */
package app.factory;

import n9.ScreenInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ScreenProviderFactory implements Provider {
  public final ContextModule module;

  public ScreenProviderFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public ScreenInfo get() {
    return provideScreen(module);
  }

  public static ScreenProviderFactory create(ContextModule module) {
    return new ScreenProviderFactory(module);
  }

  public static ScreenInfo provideScreen(ContextModule instance) {
    return (ScreenInfo) Preconditions.checkNotNullFromProvides(instance.getScreen());
  }
}
