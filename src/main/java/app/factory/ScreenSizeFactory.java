/*
 * Provider that derives size information. get() takes DisplayMetrics from the upstream provider,
 * passes them to the module's screenSize and rejects a null result. It keeps no state beyond the
 * module and the upstream provider.
 */
package app.factory;

import android.util.DisplayMetrics;

import n9.ScreenInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ScreenSizeFactory implements Provider {
  public final DisplayModule module;

  public final Provider providerProvider;

  public ScreenSizeFactory(DisplayModule module, Provider provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ScreenInfo get() {
    // A value from the untyped upstream provider that is not DisplayMetrics fails here with
    // ClassCastException.
    return provideScreenSize(module, (DisplayMetrics) providerProvider.get());
  }

  public static ScreenSizeFactory create(DisplayModule module,
      Provider provider) {
    return new ScreenSizeFactory(module, provider);
  }

  public static ScreenInfo provideScreenSize(DisplayModule instance, DisplayMetrics provider) {
    return (ScreenInfo) Preconditions.checkNotNullFromProvides(instance.screenSize(provider));
  }
}
