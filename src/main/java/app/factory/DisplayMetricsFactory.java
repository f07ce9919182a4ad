/*
 * Provider that builds DisplayMetrics. get() takes an Application from the upstream provider,
 * passes it to the module's metricsFor and rejects a null result. The density, layout, orientation
 * and size factories cast their own upstream values to this same type.
 */
package app.factory;

import android.app.Application;
import android.util.DisplayMetrics;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DisplayMetricsFactory implements Provider {
  public final DisplayModule module;

  public final Provider providerProvider;

  public DisplayMetricsFactory(DisplayModule module, Provider provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public DisplayMetrics get() {
    // The upstream provider is untyped, so a value that is not an Application fails here with
    // ClassCastException.
    return provideDisplayMetrics(module, (Application) providerProvider.get());
  }

  public static DisplayMetricsFactory create(DisplayModule module,
      Provider provider) {
    return new DisplayMetricsFactory(module, provider);
  }

  public static DisplayMetrics provideDisplayMetrics(DisplayModule instance, Application provider) {
    // checkNotNullFromProvides throws NullPointerException when metricsFor returns null, so get()
    // never hands out null.
    return (DisplayMetrics) Preconditions.checkNotNullFromProvides(instance.metricsFor(provider));
  }
}
