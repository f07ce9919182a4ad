/*
 * Builds a fresh DefaultLoader on every zzb call, while getInstance returns the one shared factory
 * held in LoaderFactoryHolder.
 */
package dynamite.factory;

import com.google.android.gms.internal.ads.ga4;

public final class DefaultLoaderFactory implements ga4 {

    public static DefaultLoaderFactory getInstance() {
        return LoaderFactoryHolder.getInstance();
    }

    public static DefaultLoader newLoader() {
        return new DefaultLoader();
    }

    @Override
    public DefaultLoader zzb() {
        return newLoader();
    }
}
