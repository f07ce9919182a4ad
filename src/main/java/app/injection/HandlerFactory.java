/*
 * Supplies a Tracker: get() calls AppModule.createTracker, which builds a new Tracker around the
 * module's AppExtensions on every call, then rejects a null result.
 */
package app.injection;

import app.core.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory {
    public final AppModule module;

    public HandlerFactory(AppModule module) {
        this.module = module;
    }

    public static HandlerFactory create(AppModule appModule) {
        return new HandlerFactory(appModule);
    }

    public static Tracker createChecked(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(
                appModule.createTracker());
    }

    @Override
    public Tracker get() {
        return createChecked(module);
    }
}
