/*
 * Provides the first Executor from an ExecutorsHolder; get() and the static createChecked return
 * the same stored instance and throw if it is null.
 */
package app.injection;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstExecutorFactory implements Factory {
    public final ExecutorsHolder holderExecutors;

    public FirstExecutorFactory(ExecutorsHolder holder) {
        this.holderExecutors = holder;
    }

    public static FirstExecutorFactory create(ExecutorsHolder holder) {
        return new FirstExecutorFactory(holder);
    }

    /**
     * The static form lets callers that already hold an ExecutorsHolder skip building a factory.
     */
    public static Executor createChecked(ExecutorsHolder holderExecutors) {
        return Preconditions.checkNotNullFromProvides(
                holderExecutors.getFirstExecutor());
    }

    @Override
    public Executor get() {
        return createChecked(holderExecutors);
    }
}
