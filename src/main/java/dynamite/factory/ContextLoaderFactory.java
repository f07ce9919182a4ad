/*
 * Supplies a ContextLoader on demand: each zzb call asks both stored providers for a value, casts
 * them to Context and LoaderSettings, and builds a new loader from them. Nothing is cached, so
 * every call yields a separate instance.
 */
package dynamite.factory;

import android.content.Context;

import com.google.android.gms.internal.ads.ga4;
import com.google.android.gms.internal.ads.xa4;

public final class ContextLoaderFactory implements ga4 {
    public final xa4 contextProvider;
    public final xa4 settingsProvider;


    public ContextLoaderFactory(xa4 contextProvider, xa4 settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContextLoaderFactory create(xa4 contextProvider, xa4 settingsProvider) {
        return new ContextLoaderFactory(contextProvider, settingsProvider);
    }

    public static ContextLoader newLoader(Context context, config.LoaderSettings settings) {
        return new ContextLoader(context, settings);
    }

    @Override
    public ContextLoader zzb() {
        // A provider that returns the wrong type makes the cast throw ClassCastException.
        return newLoader((Context) this.contextProvider.zzb(), (config.LoaderSettings) this.settingsProvider.zzb());
    }
}
