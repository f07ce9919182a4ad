/*
 * Produces threads through the JDK default thread factory, wraps each task in a PriorityRunnable,
 * and gives every thread the same fixed name.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String name;

    public NamedThreadFactory(String name) {
        this.delegate = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override  // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(new PriorityRunnable(runnable, 0));
        // Replaces the pool-numbered name that the default factory assigns, so all threads made by
        // one instance carry the identical name.
        thread.setName(this.name);
        return thread;
    }
}
