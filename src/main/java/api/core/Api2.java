/*
 * Describes an API as a name, a builder that makes its clients and a key that identifies them; all
 * three fields are final and set once. ClientBuilder.buildClient only forwards to createClient,
 * whose default throws, so a usable API needs a ClientBuilder subclass that overrides
 * createClient. Client declares what a built client must support: connecting with an account
 * accessor and scopes, stopping or disconnecting, and reporting its state, scopes, features and
 * listeners.
 */
package api.core;

import android.content.Context;
import android.os.Looper;

import app.api.ConnectedListener;
import app.api.ConnectionFailureListener;
import com.google.android.gms.common.Feature;
import app.connection.ClientConnection;
import app.connection.ClientSettings;
import app.connection.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

public final class Api2 {
    public final String name;
    public final ClientBuilder clientBuilder;
    public final ClientKey clientKey;

    /**
     * Only the builder and key are checked; a null name is accepted and getName returns it as is.
     */
    public Api2(String name, ClientBuilder clientBuilder,
                              ClientKey clientKey) {
        Preconditions.checkNotNull(clientBuilder,
                "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public final String getName() {
        return name;
    }

    public final ClientBuilder getClientBuilder() {
        return clientBuilder;
    }

    /**
     * Hands back the ClientKey typed as its AnyClientKey base.
     */
    public final AnyClientKey getClientKey() {
        return clientKey;
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {

            public NoOptions(ApiHelper helper) {

            }
        }

        /**
         * Shared instance for APIs with no options; the NoOptions constructor ignores its helper,
         * so passing null is harmless.
         */
        NoOptions NO_OPTIONS = new NoOptions(null);
    }

    public abstract static class BaseClientBuilder {

    }

    public static abstract class ClientBuilder extends BaseClientBuilder{

        /**
         * The callbacks and listener fit createClient's parameters because
         * ApiClient.ConnectionCallbacks and ApiClient.ConnectionFailedListener extend
         * ConnectedListener and ConnectionFailureListener.
         */
        public Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                             Object mSubObject, ApiClient.ConnectionCallbacks callbacks,
                             ApiClient.ConnectionFailedListener listener) {
            return createClient(context, looper, clientSettings, mSubObject, callbacks, listener);
        }

        public Client createClient(Context context, Looper looper, ClientSettings clientSettings,
                              Object subObject, ConnectedListener connectedListener,
                              ConnectionFailureListener connectionFailureListener) {
            // Reached whenever a subclass does not override createClient.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public interface AnyClient {
    }

    public interface Client extends AnyClient {
        boolean requiresSignIn();

        boolean requiresGooglePlayServices();

        void connect(IAccountAccessor accountAccessor, Set mScopes) ;

        void stopConnecting();

        void disconnect(String reason);

        boolean isConnecting();

        boolean isConnected();

        Set getScopes();

        String getStartServicePackage();

        Feature[] getRequiredFeatures();

        void registerErrorListener( ClientConnection.ErrorListener listener);
        void registerStateListener(ClientConnection.StateListener listener);
        String getServiceName();

        int getMinApkVersion();
    }

    public static abstract class AnyClientKey { }

    public static final class ClientKey extends AnyClientKey { }

}
