package app.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.handler.MainHandler;

/**
 * {@link Executor} implementation that executes the {@link Runnable} on the main thread.
 */
public final class MainThreadExecutor implements Executor {
    public final Handler handler = new MainHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // Always queued and run later, even when execute is called on the main thread.
        this.handler.post(runnable);
    }
}
