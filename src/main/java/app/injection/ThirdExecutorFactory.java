/*
 * Provides the third Executor from an ExecutorsHolder; get() returns that stored instance
 * unchanged and throws if it is null.
 */
package app.injection;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdExecutorFactory implements Factory {
    public final ExecutorsHolder holder;

    public ThirdExecutorFactory(ExecutorsHolder holder) {
        this.holder = holder;
    }

    public static ThirdExecutorFactory create(ExecutorsHolder holder) {
        return new ThirdExecutorFactory(holder);
    }

    /**
     * Works without a factory instance; the result depends only on the holder passed in.
     */
    public static Executor createChecked(ExecutorsHolder holder) {
        return Preconditions.checkNotNullFromProvides(
                holder.getThirdExecutor());
    }

    @Override
    public Executor get() {
        return createChecked(holder);
    }
}
