/*
 * Provider that derives density information. get() takes DisplayMetrics from the upstream
 * provider, passes them to the module's screenDensity and rejects a null result. create and the
 * constructor both return a new instance.
 */
package app.factory;

import android.util.DisplayMetrics;

import n9.ScreenInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ScreenDensityFactory implements Provider {
  public final DisplayModule module;

  public final Provider providerProvider;

  public ScreenDensityFactory(DisplayModule module, Provider provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ScreenInfo get() {
    // The upstream provider is untyped, so any value that is not DisplayMetrics fails with
    // ClassCastException.
    return provideScreenDensity(module, (DisplayMetrics) providerProvider.get());
  }

  public static ScreenDensityFactory create(DisplayModule module,
      Provider provider) {
    return new ScreenDensityFactory(module, provider);
  }

  public static ScreenInfo provideScreenDensity(DisplayModule instance, DisplayMetrics provider) {
    return (ScreenInfo) Preconditions.checkNotNullFromProvides(instance.screenDensity(provider));
  }
}
