/*
 * Carries the Application given at construction and builds a new Dispatcher around whatever
 * Executor it is handed; it keeps no other state.
 */
package app.injection;

import android.app.Application;

import java.util.concurrent.Executor;

import app.core.Dispatcher;

public class ExecutorModule {
    public final Application application;

    public ExecutorModule(Application context) {
        this.application = context;
    }

    public Dispatcher createDispatcher(Executor executor) {
        return new Dispatcher(executor);
    }

    public Application getApplication() {
        return application;
    }
}
