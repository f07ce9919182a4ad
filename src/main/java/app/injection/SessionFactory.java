package app.injection;

import android.app.Application;

import app.core.Session;
import app.core.SessionConfig;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;
import og.u6e5_2;

public final class SessionFactory implements u6e5u6df_2 {
    public final AppModule module;
    public final u6e5_2 executorProvider;
    public final u6e5_2 applicationProvider;
    public final u6e5_2 sessionConfigProvider;

    /**
     * Arguments are stored in order, so the second becomes executorProvider, the third
     * applicationProvider and the fourth sessionConfigProvider, whatever the parameter names say.
     */
    public SessionFactory(AppModule appModule, u6e5_2 handlerProvider,
                          u6e5_2 context, u6e5_2 sessionResult) {
        this.module = appModule;
        this.executorProvider = handlerProvider;
        this.applicationProvider = context;
        this.sessionConfigProvider = sessionResult;
    }

    public static SessionFactory create(AppModule appModule,
                                        u6e5_2 executorProvider,
                                        u6e5_2 applicationProvider,
                                        u6e5_2 sessionConfigProvider) {
        return new SessionFactory(appModule, executorProvider, applicationProvider, sessionConfigProvider);
    }

    /**
     * Argument order must match AppModule.createSession: the provider first, then the Application,
     * then the SessionConfig.
     */
    public static Session createChecked(AppModule appModule, u6e5_2 handler,
                                        Application application, SessionConfig sessionConfig) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                appModule.createSession(handler, application, sessionConfig));
    }

    @Override
    public Session get() {
        // The first provider is handed on as is, not resolved.
        return createChecked(module, executorProvider, (Application) applicationProvider.get(),
                (SessionConfig) sessionConfigProvider.get());
    }
}
