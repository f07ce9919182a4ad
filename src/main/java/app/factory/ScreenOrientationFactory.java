/*
 * Provider that derives orientation information. get() pulls DisplayMetrics from the upstream
 * provider, passes them to the module's screenOrientation and rejects a null result. Each call
 * fetches the metrics afresh, so a new upstream value is picked up on the next call.
 */
package app.factory;

import android.util.DisplayMetrics;

import n9.ScreenInfo;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ScreenOrientationFactory implements Provider {
  public final DisplayModule module;

  public final Provider providerProvider;

  public ScreenOrientationFactory(DisplayModule module, Provider provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ScreenInfo get() {
    // The raw Provider must yield DisplayMetrics; any other type throws ClassCastException here.
    return provideScreenOrientation(module, (DisplayMetrics) providerProvider.get());
  }

  public static ScreenOrientationFactory create(DisplayModule module,
      Provider provider) {
    return new ScreenOrientationFactory(module, provider);
  }

  public static ScreenInfo provideScreenOrientation(DisplayModule instance,
      DisplayMetrics provider) {
    return (ScreenInfo) Preconditions.checkNotNullFromProvides(instance.screenOrientation(provider));
  }
}
