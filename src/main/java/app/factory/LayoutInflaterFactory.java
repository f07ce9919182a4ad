package app.factory;

import android.view.LayoutInflater;

import og.Provider;
import m9.Checks;

/**
 * Unlike the screen and view-source factories, each get() makes a fresh system-service lookup
 * through ContextModule.getLayoutInflater.
 */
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
    return (LayoutInflater) Checks.checkNotNullFromProvides(instance.getLayoutInflater());
  }
}
