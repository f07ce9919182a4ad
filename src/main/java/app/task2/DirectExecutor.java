package app.task2;

import java.util.concurrent.Executor;

/**
 * {@link Executor} implementation that executes the {@link Runnable} on the calling thread.
 */
public final class DirectExecutor implements Executor {

    @Override
    public final void execute(Runnable runnable) {
        // Runs inline on the caller. Exceptions reach the caller of execute.
        runnable.run();
    }
}
