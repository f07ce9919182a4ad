package app.injection;

import app.core.BaseActivity;
import app.network.NetworkConfig;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;
import og.u6e5_2;

public final class WrapperFactory implements u6e5u6df_2 {
    public final ConverterModule module;
    public final u6e5_2 provider;

    public WrapperFactory(ConverterModule module, u6e5_2 provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WrapperFactory create(ConverterModule converterModule,
                                        u6e5_2 configProvider) {
        return new WrapperFactory(converterModule, configProvider);
    }

    /**
     * Builds a new BaseActivity from the given config on every call; nothing is cached here.
     */
    public static BaseActivity createChecked(ConverterModule converterModule,
                                             NetworkConfig networkConfig) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                converterModule.createBaseActivity(networkConfig));
    }

    @Override
    public BaseActivity get() {
        // The provider's value must be a NetworkConfig, or the cast throws ClassCastException.
        return createChecked(module, (NetworkConfig) provider.get());
    }
}
