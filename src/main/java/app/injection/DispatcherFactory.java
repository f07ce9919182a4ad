/*
 * Supplies a Dispatcher: each get() takes an Executor from the provider, wraps it through
 * ExecutorModule.createDispatcher, and returns it after the non-null check, so every call yields a
 * new Dispatcher.
 */
package app.injection;

import java.util.concurrent.Executor;

import app.core.Dispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DispatcherFactory implements Factory {
    public final ExecutorModule module;
    /**
     * Queried on each get(); a value that is not an Executor fails with ClassCastException.
     */
    public final Provider executorProvider;

    public DispatcherFactory(ExecutorModule executorModule, Provider value) {
        this.module = executorModule;
        this.executorProvider = value;
    }

    public static DispatcherFactory create(ExecutorModule executorModule,
                                           Provider executorProvider) {
        return new DispatcherFactory(executorModule, executorProvider);
    }

    public static Dispatcher createChecked(ExecutorModule executorModule,
                                           Executor executor) {
        return Preconditions.checkNotNullFromProvides(
                executorModule.createDispatcher(executor));
    }

    @Override
    public Dispatcher get() {
        return createChecked(module, (Executor) executorProvider.get());
    }
}
