/*
 * Supplies a Logger for injection: get() takes a Tracker from the provider on each call, passes it
 * to AppModule.createLogger, and rejects a null result through Preconditions.
 */
package app.injection;

import app.core.Logger;
import app.core.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdapterFactory implements Factory {
    public final AppModule module;
    public final Provider provider;

    public AdapterFactory(AppModule appModule, Provider tracker) {
        this.module = appModule;
        this.provider = tracker;
    }

    public static AdapterFactory create(AppModule appModule, Provider trackerProvider) {
        return new AdapterFactory(appModule, trackerProvider);
    }

    /**
     * Static path for callers that already hold a module and a Tracker; checkNotNullFromProvides
     * throws if the module returns null.
     */
    public static Logger createChecked(AppModule appModule, Tracker tracker) {
        return Preconditions.checkNotNullFromProvides(
                appModule.createLogger(tracker));
    }

    @Override
    public Logger get() {
        return createChecked(module, (Tracker) provider.get());
    }
}
