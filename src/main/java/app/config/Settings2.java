/*
 * Settings2 exposes a cache configuration and declares a fluent builder: each with-method returns
 * the builder, so module config, component, options, policy and module can be chained before
 * build() yields the settings.
 */
package app.config;

import cache.CacheConfig;

import options.Options;

import policy.Policy;

import app.injection.AppModule;
import modules.ModuleConfig;

public interface Settings2 {
  CacheConfig getCache();

  interface Builder {
    Builder withModuleConfig(ModuleConfig cfg);
    Builder withComponent(AppComponent component);
    Builder withOptions(Options options);
    Builder withPolicy(Policy policy);
    Builder withModule(AppModule module);
    Settings2 build();
  }
}
