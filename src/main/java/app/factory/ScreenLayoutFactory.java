/*
 * Provider that derives layout information. get() fetches DisplayMetrics upstream on each call,
 * hands them to the module's screenLayout and rejects a null result. Nothing is cached, so every
 * call repeats both steps.
 */
package app.factory;

import android.util.DisplayMetrics;

import n9.ScreenInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ScreenLayoutFactory implements Provider {
  public final DisplayModule module;

  public final Provider providerProvider;

  public ScreenLayoutFactory(DisplayModule module, Provider provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ScreenInfo get() {
    // Any upstream value that is not DisplayMetrics fails the cast with ClassCastException.
    return provideScreenLayout(module, (DisplayMetrics) providerProvider.get());
  }

  public static ScreenLayoutFactory create(DisplayModule module,
      Provider provider) {
    return new ScreenLayoutFactory(module, provider);
  }

  public static ScreenInfo provideScreenLayout(DisplayModule instance, DisplayMetrics provider) {
    return (ScreenInfo) Preconditions.checkNotNullFromProvides(instance.screenLayout(provider));
  }
}
