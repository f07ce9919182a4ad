/*
 * Builds a new BaseActivity on each get(): the NetworkConfig is fetched from the provider, passed
 * to ConverterModule.createBaseActivity, and the result is checked for null.
 */
package app.injection;

import app.core.BaseActivity;
import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WrapperFactory implements Factory {
    public final ConverterModule module;
    /**
     * Cast to NetworkConfig in get(), so a provider of another type fails with ClassCastException.
     */
    public final Provider provider;

    public WrapperFactory(ConverterModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WrapperFactory create(ConverterModule converterModule,
                                        Provider configProvider) {
        return new WrapperFactory(converterModule, configProvider);
    }

    public static BaseActivity createChecked(ConverterModule converterModule,
                                             NetworkConfig networkConfig) {
        return Preconditions.checkNotNullFromProvides(
                converterModule.createBaseActivity(networkConfig));
    }

    @Override
    public BaseActivity get() {
        return createChecked(module, (NetworkConfig) provider.get());
    }
}
