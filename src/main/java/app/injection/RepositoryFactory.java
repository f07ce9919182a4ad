/*
 * Exposes the Repository stored in AppModule for injection; get() returns that same instance each
 * time and throws rather than inject null.
 */
package app.injection;

import app.data.Repository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory {
    public final AppModule module;

    public RepositoryFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static RepositoryFactory create(AppModule appModule) {
        return new RepositoryFactory(appModule);
    }

    /**
     * Callable without a factory instance when the module is already at hand.
     */
    public static Repository createChecked(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(
                appModule.getRepository());
    }

    @Override
    public Repository get() {
        return createChecked(module);
    }
}
