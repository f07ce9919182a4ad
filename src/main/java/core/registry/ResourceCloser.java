/*
 * Singleton Closeable whose close() calls ResourceTracker.release(), so try-with-resources can
 * trigger that release.
 */
package core.registry;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
    public static final ResourceCloser INSTANCE = new ResourceCloser();

    @Override
    public void close() {
        ResourceTracker.release();
    }
}
