package app.injection;

import uf.ElementBuilder;
import app.core.BaseActivity;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;
import og.u6e5_2;

public final class ConverterFactory implements u6e5u6df_2 {
    public final ConverterModule module;
    public final u6e5_2 provider;

    public ConverterFactory(ConverterModule module, u6e5_2 provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConverterFactory create(ConverterModule converterModule,
                                          u6e5_2 activityProvider) {
        return new ConverterFactory(converterModule, activityProvider);
    }

    /**
     * Static form of get() for when an activity is already at hand; the module's result passes
     * through u6e5u6dfu6e0_2.ۥ۟ۡ before being returned.
     */
    public static ElementBuilder convertChecked(ConverterModule converterModule,
                                                BaseActivity baseActivity) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                converterModule.convert(baseActivity));
    }

    @Override
    public ElementBuilder get() {
        // The provider is asked again on every call, and a value that is not a BaseActivity fails
        // the cast with ClassCastException.
        return convertChecked(module, (BaseActivity) provider.get());
    }
}
