/*
 * Provides the ElementBuilder owned by a BaseActivity: get() obtains the activity from the
 * provider, ConverterModule.convert reads its builder, and the result must not be null.
 */
package app.injection;

import uf.ElementBuilder;
import app.core.BaseActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterFactory implements Factory {
    public final ConverterModule module;
    /**
     * Its value is cast to BaseActivity in get(), so a provider of any other type fails with
     * ClassCastException.
     */
    public final Provider provider;

    public ConverterFactory(ConverterModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConverterFactory create(ConverterModule converterModule,
                                          Provider activityProvider) {
        return new ConverterFactory(converterModule, activityProvider);
    }

    /**
     * Static form of get() for when an activity is already at hand; the module's result passes
     * through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ElementBuilder convertChecked(ConverterModule converterModule,
                                                BaseActivity baseActivity) {
        return Preconditions.checkNotNullFromProvides(
                converterModule.convert(baseActivity));
    }

    @Override
    public ElementBuilder get() {
        // The provider is queried on every call, so whether the same activity and builder come
        // back depends on that provider.
        return convertChecked(module, (BaseActivity) provider.get());
    }
}
