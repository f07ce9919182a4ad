/*
 * Base for clients configured by ClientSettings. The constructor chain fills in the listeners, the
 * shared connection manager and the availability helper, then hands them to ClientConnection along
 * with the settings' class name. After super returns, it caches the settings' account and computes
 * the scope set once from the merged scopes. A subclass may narrow that set through expandScopes
 * but may never add new scopes. getScopes serves the cached set, and getRequiredScopes exposes it
 * only when requiresScopes() is true.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import api.core.Api2;
import api.core.ApiClient;
import app.api.ConnectedListener;
import app.api.ConnectionFailureListener;
import common.ApiAvailability;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class BaseGmsClient extends ClientConnection implements Api2.Client {
    public final ClientSettings clientSettings;
    public final Account account;
    public final Set scopes;

    /**
     * Each listener is cast to its matching listener type before being passed on.
     */
    public BaseGmsClient(Context context,
                         Looper looper,
                         int i,
                         ClientSettings clientSettings,
                         ApiClient.ConnectionFailedListener connectionFailedListener,
                         ApiClient.ConnectionCallbacks connectionCallbacks) {
        this(context, looper, i, clientSettings, (ConnectedListener) connectionCallbacks, (ConnectionFailureListener) connectionFailedListener);
    }

    public BaseGmsClient(Context context,
                         Looper looper,
                         int i,
                         ClientSettings clientSettings,
                         ConnectedListener connectedListener,
                         ConnectionFailureListener connectionFailureListener) {
        // Both listeners are rejected here if null. The process-wide manager from
        // ClientConnectionManager.getInstance and the ApiAvailability singleton are then filled
        // in.
        this(context, looper, ClientConnectionManager.getInstance(context), ApiAvailability.getInstance(), i, clientSettings, (ConnectedListener) Preconditions.checkNotNull(connectedListener), (ConnectionFailureListener) Preconditions.checkNotNull(connectionFailureListener));
    }

    public BaseGmsClient(Context context,
                         Looper looper,
                         ClientConnectionManager clientConnectionManager,
                         ApiAvailability apiAvailability,
                         int i,
                         ClientSettings clientSettings,
                         ConnectedListener connectedListener,
                         ConnectionFailureListener connectionFailureListener) {
        // Listeners are wrapped in AdEventListener and HistogramBucket adapters only when they are
        // non-null; a null listener is passed on as null.
        super(context, looper, clientConnectionManager, apiAvailability, i, connectedListener == null ? null : new AdEventListener(connectedListener), connectionFailureListener != null ? new HistogramBucket(connectionFailureListener) : null, clientSettings.getClassName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // Computed once per client; getScopes and getRequiredScopes both return this same set.
        this.scopes = expandAndValidateScopes(clientSettings.getMergedScopes());
    }

    @Override
    public Set getRequiredScopes() {
        // When requiresScopes() is false, the shared immutable empty set is returned instead of
        // the cached scopes.
        if(requiresScopes()){
            return scopes;
        }
        return Collections.EMPTY_SET;
    }

    @Override
    public final Account getAccount() {return account;}

    @Override
    public Executor getExecutor() {return null;}

    @Override
    public final Set getScopes() {return scopes;}

    public final ClientSettings getClientSettings() { return clientSettings;}

    /**
     * Hook for subclasses. The default returns its input unchanged, which always passes the check
     * in expandAndValidateScopes.
     */
    public Set expandScopes(Set set) {return set;}

    public final Set expandAndValidateScopes(Set set) {
        Set set1 = expandScopes(set);
        // Every scope in the expanded result must already be in the input. Example: input {A, B}
        // expanded to {A} passes, but expanded to {A, C} throws IllegalStateException on C.
        for (Iterator iterator = set1.iterator(); iterator.hasNext(); ) {
            if (!set.contains((Scope) iterator.next())) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return set1;
    }

}
