/*
 * A background loader that waits until the ready API clients signal it or five seconds pass. Each
 * start clears leftover permits and forces a load. loadInBackground counts the clients whose
 * isReadyFor(this) is true and waits for that many permits on the public semaphore. Permits come
 * only from release calls made outside this class.
 */
package app.signin;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import api.core.ApiClient;
import app.api.ClientMarker;
import loader.BackgroundLoader;

public final class SignInAccountLoader extends BackgroundLoader implements ClientMarker
{
    public final Semaphore semaphore;
    public final Set clients;
    
    public SignInAccountLoader(final Context context, final Set clients) {
        super(context);
        this.semaphore = new Semaphore(0);
        this.clients = clients;
    }
    
    @Override
    public final void onStartLoading() {
        // Draining first stops releases left over from an earlier load from counting toward this
        // one.
        this.semaphore.drainPermits();
        this.forceLoad();
    }
    
    @Override
    public final Object loadInBackground() {
        int n = 0;
        for (final ApiClient apiClient : (Set<ApiClient>) this.clients) {
            if (apiClient.isReadyFor(this)) {
                ++n;
            }
        }
        // Wait at most 5 seconds for the counted clients to release their permits
        try {
            this.semaphore.tryAcquire(n, 5L, TimeUnit.SECONDS);
            return null;
        }
        catch (InterruptedException ex) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", ex);
            // Restores the interrupt flag so the calling thread can still see the interruption;
            // the result is null on either path.
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
