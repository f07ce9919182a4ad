/*
 * Keeps one process-wide ConnectionManagerImpl, created lazily under LOCK, and supplies the
 * optional shared handler thread it may run on. The static useHandlerThread and executor fields
 * only take effect if they are set before the first getInstance call, because later calls return
 * the existing instance. Binding and unbinding are left to the subclass.
 */
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ClientConnectionManager {

    public static final Object LOCK = new Object();

    public static ConnectionManagerImpl instance;

    public static HandlerThread handlerThread;

    public static boolean useHandlerThread;

    public static Executor executor;

    public static ClientConnectionManager getInstance(Context context) {
        synchronized (LOCK) {
            // Only the application context is kept. The looper comes from the shared handler
            // thread when useHandlerThread is set, otherwise from the main looper.
            if (instance == null)
                instance = new ConnectionManagerImpl(context.getApplicationContext(), useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper(), executor);
        }

        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (LOCK) {
            // Created and started once. getInstance calls this while already holding LOCK, which
            // Java's reentrant monitors allow.
            if (handlerThread == null) {
                handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();
                return handlerThread;
            }
        }
        return handlerThread;
    }

    public final void unbindService(String packageName, String className,
                                    int baseService, ServiceConnection serviceConnection,
                                    String tag, boolean flag) {

        // Builds the key that identifies the connection, then delegates to the subclass's unbind.
        ConnectionIdentity connectionIdentity = new ConnectionIdentity(packageName, className, 4225, flag);

        unbind(connectionIdentity, serviceConnection, tag);
    }

    public abstract boolean bind(ConnectionIdentity connectionIdentity, ServiceConnection serviceConnection, String tag, Executor executor);
    public abstract void unbind(ConnectionIdentity connectionIdentity, ServiceConnection serviceConnection, String tag);
}
