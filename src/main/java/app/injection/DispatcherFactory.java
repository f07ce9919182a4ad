package app.injection;

import java.util.concurrent.Executor;

import app.core.Dispatcher;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;
import og.u6e5_2;

public final class DispatcherFactory implements u6e5u6df_2 {
    public final ExecutorModule module;
    public final u6e5_2 executorProvider;

    public DispatcherFactory(ExecutorModule executorModule, u6e5_2 value) {
        this.module = executorModule;
        this.executorProvider = value;
    }

    public static DispatcherFactory create(ExecutorModule executorModule,
                                           u6e5_2 executorProvider) {
        return new DispatcherFactory(executorModule, executorProvider);
    }

    /**
     * Builds a new Dispatcher on each call around the executor supplied.
     */
    public static Dispatcher createChecked(ExecutorModule executorModule,
                                           Executor executor) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                executorModule.createDispatcher(executor));
    }

    @Override
    public Dispatcher get() {
        // The provider is asked on each get(), and a value that is not an Executor fails the cast
        // with ClassCastException.
        return createChecked(module, (Executor) executorProvider.get());
    }
}
