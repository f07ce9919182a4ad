/*
 * Provider that asks the ContextModule for a LayoutInflater on every get() and rejects a null one;
 * each call repeats the system-service lookup.
 */
package app.factory;

import android.view.LayoutInflater;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LayoutInflaterFactory implements Provider {
  public final ContextModule module;

  public LayoutInflaterFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module);
  }

  public static LayoutInflaterFactory create(ContextModule module) {
    return new LayoutInflaterFactory(module);
  }

  public static LayoutInflater provideLayoutInflater(ContextModule instance) {
    // A null from getLayoutInflater becomes a NullPointerException here instead of reaching the
    // injection site.
    return (LayoutInflater) Preconditions.checkNotNullFromProvides(instance.getLayoutInflater());
  }
}
