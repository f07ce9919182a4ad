/*
 * Provides the second Executor from an ExecutorsHolder, the same stored instance on each call,
 * rejecting null through checkNotNullFromProvides.
 */
package app.injection;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondExecutorFactory implements Factory {
    public final ExecutorsHolder holder;

    public SecondExecutorFactory(ExecutorsHolder holder) {
        this.holder = holder;
    }

    public static SecondExecutorFactory create(ExecutorsHolder holder) {
        return new SecondExecutorFactory(holder);
    }

    /**
     * Passing a null holder fails with NullPointerException at the getter call, before the
     * precondition check runs.
     */
    public static Executor createChecked(ExecutorsHolder holder) {
        return Preconditions.checkNotNullFromProvides(
                holder.getSecondExecutor());
    }

    @Override
    public Executor get() {
        return createChecked(holder);
    }
}
