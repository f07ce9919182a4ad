/*
 * Exposes the AppExtensions instance held by AppModule as an injectable value, returning the same
 * object on every get() after the non-null check.
 */
package app.injection;

import app.ext.AppExtensions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory {
    public final AppModule module;

    public ServiceFactory(final AppModule module) {
        this.module = module;
    }

    public static ServiceFactory create(final AppModule module) {
        return new ServiceFactory(module);
    }

    /**
     * This is the same AppExtensions the module passes into Session, Client and Tracker.
     */
    public static AppExtensions createChecked(
            final AppModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.getService());
    }

    @Override
    public AppExtensions get() {
        return createChecked(module);
    }
}
