/*
 * Builds a new Session on every get(): the Application and SessionConfig are resolved from their
 * providers at that moment, while the first provider is forwarded unresolved.
 * AppModule.createSession then adds its own service and cache before the result is null-checked.
 */
package app.injection;

import android.app.Application;

import app.core.Session;
import app.core.SessionConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory {
    public final AppModule module;
    /**
     * Forwarded to Session as a Provider object and never queried here, so its value is neither
     * checked nor cast in this class.
     */
    public final Provider executorProvider;
    public final Provider applicationProvider;
    public final Provider sessionConfigProvider;

    public SessionFactory(AppModule appModule, Provider handlerProvider,
                          Provider context, Provider sessionResult) {
        this.module = appModule;
        this.executorProvider = handlerProvider;
        this.applicationProvider = context;
        this.sessionConfigProvider = sessionResult;
    }

    public static SessionFactory create(AppModule appModule,
                                        Provider executorProvider,
                                        Provider applicationProvider,
                                        Provider sessionConfigProvider) {
        return new SessionFactory(appModule, executorProvider, applicationProvider, sessionConfigProvider);
    }

    /**
     * Unlike the other createChecked methods in this package, this one takes a Provider rather
     * than a resolved value as its second argument.
     */
    public static Session createChecked(AppModule appModule, Provider handler,
                                        Application application, SessionConfig sessionConfig) {
        return Preconditions.checkNotNullFromProvides(
                appModule.createSession(handler, application, sessionConfig));
    }

    @Override
    public Session get() {
        // The first provider is handed on as is, not resolved.
        return createChecked(module, executorProvider, (Application) applicationProvider.get(),
                (SessionConfig) sessionConfigProvider.get());
    }
}
