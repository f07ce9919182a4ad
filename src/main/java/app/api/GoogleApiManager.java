/*
 * Coordinates API clients from one lazily created shared instance whose Handler runs its message
 * work on a single background looper. Public methods mostly package a request (a call, connect,
 * refresh, error or telemetry record) into a Message and post it; handleMessage then finds or
 * creates the ClientState for the request's ApiKey and drives connect, enqueue, suspend, resume or
 * teardown. A generation counter, bumped by signOut, lets each queued call tell whether a sign-out
 * happened after it was queued. Telemetry records are batched per interval and flushed by a
 * delayed message, subject to a block flag, remote config and an availability check.
 */
package app.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import api.core.GoogleApi;
import app.collection.ArraySet;
import com.google.android.gms.common.ConnectionResult;
import app.common.GoogleApiAvailability;
import app.connection.AvailabilityCache;
import app.connection.ClientTelemetryProvider;
import app.connection.ConnectionInfo;
import app.connection.HandlerThreadProvider;
import app.connection.TelemetryConfig;
import app.connection.TelemetryConfigManager;
import app.connection.TelemetryData;
import app.connection.TelemetryLoggingClient;
import app.handler.SafeHandler;
import app.task2.TaskCompleter;
import app.util4.DeviceUtils;

public class GoogleApiManager implements Handler.Callback {

    /**
     * Created under sLock by the first getInstance call and read by signOut; null before that.
     */
    public static GoogleApiManager sInstance;
    /**
     * Used to fail a queued call when signOut ran after the call was queued and its client needs
     * reconnecting.
     */
    public static final Status SIGN_OUT_IN_PROGRESS;
    /**
     * Returned by getSignInRequiredStatus; nothing else in this class uses it.
     */
    public static final Status SIGN_IN_REQUIRED;
    /**
     * Guards sInstance, configBuilder and configKeys; getLock exposes it to callers.
     */
    public static final Object sLock;
    /**
     * Current telemetry batch, or null when none is open; filled by message 18, then logged and
     * cleared by sendTelemetry.
     */
    public TelemetryData pendingTelemetry;
    public TelemetryLoggingClient telemetryClient;
    /**
     * Delay before message 12 resumes each client: 10000 ms at start, set to 300000 ms by message
     * 6 when the app is not in the background and by message 1 when its Boolean is false.
     */
    public long timeoutMillis;
    /**
     * While true, canSendTelemetry returns false; message 19 clears it.
     */
    public boolean telemetryBlocked;
    /**
     * Source of request ids for nextRequestId, starting at 1.
     */
    public final AtomicInteger requestIds;
    /**
     * Sign-out counter; each queued call records its value so message 4 can detect a sign-out that
     * happened in between.
     */
    public final AtomicInteger generation;
    /**
     * ApiKey to ClientState; a ConcurrentHashMap so getClientState and the static accessor can
     * read it while the looper thread updates it.
     */
    public final Map clients;
    public MetricsConfigBuilder configBuilder;
    /**
     * Keys taken from the current configBuilder, kept in step with it under sLock.
     */
    public final Set configKeys;
    /**
     * Keys of clients that findClient saw needing a reconnect; message 10 removes and destroys
     * those clients, then empties the set.
     */
    public final Set disconnectQueue;
    /**
     * Volatile so isEnabled sees the constructor's value from any thread; false when
     * DeviceUtils.isRestricted reports the context.
     */
    public volatile boolean enabled;
    public final Context context;
    /**
     * SafeHandler on the given looper with this as callback, so handleMessage runs on that
     * looper's thread.
     */
    public final Handler handler;
    public final GoogleApiAvailability availability;
    /**
     * Built from availability; canSendTelemetry queries it.
     */
    public final AvailabilityCache availabilityCache;

    static {
        SIGN_OUT_IN_PROGRESS = new Status(4, "Sign-out occurred while this API call was in progress.");
        SIGN_IN_REQUIRED = new Status(4, "The user must be signed in to make this API call.");
        sLock = new Object();
    }

    /**
     * Needs a looper whose thread will process every message; getInstance supplies the shared
     * handler thread's looper.
     */
    public GoogleApiManager(Context context, Looper looper, GoogleApiAvailability googleApiAvailability) {
        timeoutMillis = 10000;
        telemetryBlocked = false;
        requestIds = new AtomicInteger(1);
        generation = new AtomicInteger(0);

        clients = new ConcurrentHashMap(5, 0.75f, 1);

        configBuilder = null;

        configKeys = new ArraySet();
        disconnectQueue = new ArraySet();

        enabled = true;
        this.context = context;
        this.handler = new SafeHandler(looper, this);

        this.availability = googleApiAvailability;

        this.availabilityCache = new AvailabilityCache(googleApiAvailability);

        if (DeviceUtils.isRestricted(context)) {
            this.enabled = false;
        }

        // Message 6 defers background-state setup to the looper thread rather than doing it in the
        // caller's thread.
        Message message = this.handler.obtainMessage(6);
        this.handler.sendMessage(message);

    }

    /**
     * Takes the lock on every call; the first call builds the instance with the application
     * context, so it does not hold the context passed in.
     */
    public static GoogleApiManager getInstance(Context context) {
        synchronized (sLock) {
            if (sInstance == null) {
                Looper looper = HandlerThreadProvider.getHandlerThread().getLooper();
                sInstance = new GoogleApiManager(context.getApplicationContext(), looper, GoogleApiAvailability.getInstance());
            }

            return sInstance;
        }
    }

    public static Status getSignInRequiredStatus() {
        return SIGN_IN_REQUIRED;
    }

    public static Object getLock() {
        return sLock;
    }

    /**
     * Bumps generation under sLock, then posts message 10 at the front of the queue so flagged
     * clients are torn down before any already queued call is handled; does nothing if no instance
     * exists.
     */
    public static void signOut() {
        synchronized (sLock) {
            GoogleApiManager manager = sInstance;
            if (manager != null) {
                manager.generation.incrementAndGet();
                Handler handler = manager.handler;
                Message message = handler.obtainMessage(10);
                handler.sendMessageAtFrontOfQueue(message);
            }

        }
    }

    /**
     * Builds a Status carrying the ConnectionResult plus a message naming the key's API and the
     * result.
     */
    public static Status getUnavailableStatus(ApiKey key, ConnectionResult connectionResult) {
        return new Status(connectionResult, "API: " + key.getName() + " is not available on this device. Connection failed with: " + connectionResult);
    }

    /**
     * Static accessors that take the manager explicitly and return its fields.
     */
    public static long getTimeout(GoogleApiManager manager) {
        return manager.timeoutMillis;
    }

    public static MetricsConfigBuilder getConfigBuilder(GoogleApiManager manager) {
        return manager.configBuilder;
    }

    public static AvailabilityCache getAvailabilityCache(GoogleApiManager manager) {
        return manager.availabilityCache;
    }

    public static Context getContext(GoogleApiManager manager) {
        return manager.context;
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    public static boolean isEnabled(GoogleApiManager manager) {
        return manager.enabled;
    }

    public static void setTelemetryBlocked(GoogleApiManager manager, boolean isBlocked) {
        manager.telemetryBlocked = true;
    }

    public static Status createUnavailableStatus(ApiKey key, ConnectionResult connectionResult) {
        return getUnavailableStatus(key, connectionResult);
    }

    public static Map getClients(GoogleApiManager manager) {
        return manager.clients;
    }

    public static GoogleApiAvailability getAvailability(GoogleApiManager manager) {
        return manager.availability;
    }

    public static Set getConfigKeys(GoogleApiManager manager) {
        return manager.configKeys;
    }

    /**
     * Dispatches on msg.what on the handler's looper; returns true when a code is handled and
     * false, after logging, only for unknown codes.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        ClientState clientState;

        switch(msg.what) {
            case 1:
                // True selects 10000 ms, false 300000 ms; pending resume messages are dropped and
                // rescheduled with the new delay for every known key.
                this.timeoutMillis = (Boolean)msg.obj ? 10000L : 300000L;
                this.handler.removeMessages(12);

                for(ApiKey key: (Set<ApiKey>) this.clients.keySet()) {
                    Handler handler = this.handler;
                    Message message = handler.obtainMessage(12, key);
                    this.handler.sendMessageDelayed(message, this.timeoutMillis);
                }

                return true;
            case 2:
                android.support.v4.media.session.u6e5u6df_2.ۥ(msg.obj);
                throw null;
            case 3:
                // Refresh: each client drops its queue and reconnects.
                for(Object obj: this.clients.values()) {
                    ClientState client = (ClientState)obj;
                    client.clearQueue();
                    client.connect();
                }

                return true;
            case 4:
            case 8:
            case 13:
                // Calls posted by enqueueRegistration and enqueueTaskCall; an unknown key gets a
                // new, connected ClientState through findClient.
                PendingCall call2 = (PendingCall)msg.obj;
                ClientState client2 = (ClientState)this.clients.get(call2.api.getApiKey());
                if (client2 == null) {
                    client2 = this.findClient(call2.api);
                }

                // Fails the call only if its client needs reconnecting and generation moved since
                // queueing; e.g. queued at 0, one signOut makes it 1, so the call fails with
                // SIGN_OUT_IN_PROGRESS and the client is destroyed.
                if (client2.needsReconnect() && this.generation.get() != call2.generation) {
                    call2.call.fail(SIGN_OUT_IN_PROGRESS);
                    client2.destroy();
                } else {
                    client2.enqueue(call2.call);
                }

                return true;
            case 5:
                // arg1 carries the client id set by reportError; the loop is a linear search over
                // all clients.
                int clientId = msg.arg1;
                ConnectionResult connectionResult = (ConnectionResult)msg.obj;
                clientState = null;

                for(Object obj: this.clients.values()) {
                    ClientState candidate = (ClientState)obj;
                    if (candidate.getClientId() == clientId) {
                        clientState = candidate;
                        break;
                    }
                }

                if (clientState == null) {
                    // With no matching client the failure is logged with a stack trace and nothing
                    // else happens.
                    Log.wtf("GoogleApiManager", "Could not find API instance " + clientId + " while trying to fail enqueued calls.", new Exception());
                } else if (connectionResult.getErrorCode() == 13) {
                    GoogleApiAvailability availability = this.availability;
                    int errorCode = connectionResult.getErrorCode();
                    String errorMsg = availability.getErrorString(errorCode);
                    String ext = connectionResult.getErrorMessage();
                    String status = "Error resolution was canceled by the user, original error message: " + errorMsg + ": " + ext;
                    ClientState.failAllCalls(clientState, new Status(17, status));
                } else {
                    ClientState.failAllCalls(clientState, getUnavailableStatus(ClientState.getKeyOf(clientState), connectionResult));
                }

                return true;
            case 6:
                // Posted once by the constructor; only when the application context is an
                // Application does it start background tracking and, if not in background, switch
                // to the 300000 ms delay.
                if (this.context.getApplicationContext() instanceof Application) {
                    Application application = (Application)this.context.getApplicationContext();
                    BackgroundDetector.initialize(application);
                    BackgroundDetector.getInstance().addListener(new BackgroundStateListener(this));
                    if (!BackgroundDetector.getInstance().isInBackground(true)) {
                        this.timeoutMillis = 300000L;
                    }
                }

                return true;
            case 7:
                // Get-or-create and connect; the returned client is not used.
                this.findClient((GoogleApi)msg.obj);
                return true;
            case 9:
                // Messages 9, 11 and 12 forward to the key's client and are ignored for unknown
                // keys; message 12 is what message 1 schedules per key.
                if (this.clients.containsKey(msg.obj)) {
                    ((ClientState)this.clients.get(msg.obj)).onDisconnect();
                }

                return true;
            case 10:
                // Destroys each client whose key findClient queued, skipping keys already removed,
                // then empties the queue so each is handled once.
                Iterator iterator = this.disconnectQueue.iterator();

                while(iterator.hasNext()) {
                    ApiKey obj = (ApiKey)iterator.next();
                    ClientState removed = (ClientState)this.clients.remove(obj);
                    if (removed != null) {
                        removed.destroy();
                    }
                }

                this.disconnectQueue.clear();
                return true;
            case 11:
                if (this.clients.containsKey(msg.obj)) {
                    ((ClientState)this.clients.get(msg.obj)).onSuspend();
                }

                return true;
            case 12:
                if (this.clients.containsKey(msg.obj)) {
                    ((ClientState)this.clients.get(msg.obj)).onResume();
                }

                return true;
            case 14:
                android.support.v4.media.session.u6e5u6df_2.ۥ(msg.obj);
                throw null;
            case 15:
                ClientChange addedChange = (ClientChange)msg.obj;
                // Messages 15 and 16 pass the ClientChange to the matching client, or drop it when
                // its key is absent.
                if (this.clients.containsKey(ClientChange.getKey(addedChange))) {
                    ClientState.handleClientAdded((ClientState)this.clients.get(ClientChange.getKey(addedChange)), addedChange);
                }

                return true;
            case 16:
                ClientChange removedChange = (ClientChange)msg.obj;
                if (this.clients.containsKey(ClientChange.getKey(removedChange))) {
                    ClientState.handleClientRemoved((ClientState)this.clients.get(ClientChange.getKey(removedChange)), removedChange);
                }

                return true;
            case 17:
                // Delayed flush scheduled by message 18, or an explicit request.
                this.sendTelemetry();
                return true;
            case 18:
                TelemetryRecord record = (TelemetryRecord)msg.obj;
                // An interval of 0 logs the record at once as a one-item batch, bypassing
                // pendingTelemetry and canSendTelemetry.
                if (record.intervalMs == 0L) {
                    TelemetryData data = new TelemetryData(record.version, Arrays.asList(new ConnectionInfo[]{record.info}));
                    this.getTelemetryClient().log(data);
                } else {
                    if (this.pendingTelemetry != null) {
                        List list = this.pendingTelemetry.getList();
                        // An open batch is flushed early, with its timer cancelled, when the
                        // version differs or it already holds maxCount items; with maxCount 3,
                        // records A, B, C fill it and D flushes [A, B, C].
                        if (this.pendingTelemetry.getVersion() != record.version || list != null && list.size() >= record.maxCount) {
                            this.handler.removeMessages(17);
                            this.sendTelemetry();
                        } else {
                            this.pendingTelemetry.addConnectionInfo(record.info);
                        }
                    }

                    // Reached when no batch was open or one was just flushed: opens a batch with
                    // this record and schedules message 17 after intervalMs.
                    if (this.pendingTelemetry == null) {
                        ArrayList infos = new ArrayList();
                        infos.add(record.info);
                        this.pendingTelemetry = new TelemetryData(record.version, infos);
                        Handler handler1 = this.handler;
                        Message msg2 = handler1.obtainMessage(17);
                        handler1.sendMessageDelayed(msg2, record.intervalMs);
                    }
                }

                return true;
            case 19:
                // Lifts the block that setTelemetryBlocked sets.
                this.telemetryBlocked = false;
                return true;
            default:
                Log.w("GoogleApiManager", "Unknown message id: " + msg.what);
                return false;
        }
    }

    /**
     * A different builder replaces the current one and drops its keys; the same builder only adds
     * keys, so repeated calls accumulate them.
     */
    public final void setConfig(MetricsConfigBuilder builder) {
        synchronized (sLock) {
            if (this.configBuilder != builder) {
                this.configBuilder = builder;
                this.configKeys.clear();
            }

            this.configKeys.addAll(builder.getKeys());
        }
    }

    /**
     * Clears state only if the given builder is the current one; otherwise does nothing.
     */
    public final void removeConfig(MetricsConfigBuilder builder) {
        synchronized (sLock) {
            if (this.configBuilder == builder) {
                this.configBuilder = null;
                this.configKeys.clear();
            }

        }
    }

    /**
     * Allowed when not blocked, remote config is absent or enabled, and the availability cache
     * returns -1 or 0.
     */
    public final boolean canSendTelemetry() {
        if (this.telemetryBlocked) {
            return false;
        } else {
            TelemetryConfig config = TelemetryConfigManager.getInstance().getConfig();
            if (config != null && !config.isEnabled()) {
                return false;
            } else {
                int result = this.availabilityCache.checkAvailability(this.context, 203400000);
                return result == -1 || result == 0;
            }
        }
    }

    /**
     * Asks availability to handle resolution; reportError posts message 5 only when this returns
     * false.
     */
    public final boolean resolveError(ConnectionResult connectionResult, int i) {
        return this.availability.handleResolution(this.context, connectionResult, i);
    }

    /**
     * Get-or-create by the api's key and always connect; a client needing reconnect has its key
     * queued for message 10, which signOut posts. handleMessage calls this for codes 4, 8, 13 and
     * 7, on the looper.
     */
    public final ClientState findClient(GoogleApi api) {
        ApiKey key = api.getApiKey();
        ClientState client = (ClientState)this.clients.get(key);
        if (client == null) {
            client = new ClientState(this, api);
            this.clients.put(key, client);
        }

        if (client.needsReconnect()) {
            this.disconnectQueue.add(key);
        }

        client.connect();
        return client;
    }

    /**
     * Created on first use and reused afterwards.
     */
    public final TelemetryLoggingClient getTelemetryClient() {
        if (this.telemetryClient == null) {
            this.telemetryClient = ClientTelemetryProvider.getClient(this.context);
        }

        return this.telemetryClient;
    }

    /**
     * Logs the open batch if its version is positive or canSendTelemetry allows, then discards it
     * either way; does nothing without a batch.
     */
    public final void sendTelemetry() {
        if (this.pendingTelemetry != null) {

            int version = this.pendingTelemetry.getVersion();
            if (version > 0 || this.canSendTelemetry()) {
                this.getTelemetryClient().log(this.pendingTelemetry);
            }

            this.pendingTelemetry = null;
        }
    }

    /**
     * Feature id 0 attaches nothing; otherwise a non-null listener from
     * CallCompletionListener.create is added with handler::post as executor, so it runs on the
     * manager's looper.
     */
    public final void attachErrorListener(TaskCompleter completer, int featureId, GoogleApi api) {
        if (featureId != 0) {
            ApiKey key = api.getApiKey();
            CallCompletionListener listener = CallCompletionListener.create(this, featureId, key);

            if (listener != null) {
                completer.getTask().addOnCompleteListener(this.handler::post, listener);
            }
        }
    }

    /**
     * Returns 1 first, then 2, and so on; atomic, so concurrent callers never get the same id
     * until the int wraps.
     */
    public final int nextRequestId() {
        return this.requestIds.getAndIncrement();
    }

    public final ClientState getClientState(ApiKey key) {
        return (ClientState)this.clients.get(key);
    }

    /**
     * Snapshots the current generation with the call so message 4 can detect a later signOut, then
     * posts it.
     */
    public final void enqueueRegistration(GoogleApi api, int requestId, com.google.android.gms.common.api.internal.u6e5_2 apiCall) {
        RegistrationCall call = new RegistrationCall(requestId, apiCall);
        int currentGeneration = this.generation.get();
        PendingCall pending = new PendingCall(call, currentGeneration, api);
        Handler handler = this.handler;
        Message message = handler.obtainMessage(4, pending);
        handler.sendMessage(message);
    }

    /**
     * Attaches the completion listener for call.getFeatureId(), then posts the call with a
     * generation snapshot as enqueueRegistration does.
     */
    public final void enqueueTaskCall(GoogleApi api, int featureId, TaskApiCall call, TaskCompleter completer, ExceptionFactory factory) {
        this.attachErrorListener(completer, call.getFeatureId(), api);

        TaskCall taskCall = new TaskCall(featureId, call, completer, factory);
        int currentGeneration = this.generation.get();
        PendingCall pending = new PendingCall(taskCall, currentGeneration, api);
        Handler handler = this.handler;
        Message message = handler.obtainMessage(4, pending);
        handler.sendMessage(message);
    }

    /**
     * Posts the record as message 18, so batching happens on the looper.
     */
    public final void sendTelemetryRecord(ConnectionInfo connectionInfo, int version, long interval, int count) {
        TelemetryRecord record = new TelemetryRecord(connectionInfo, version, interval, count);
        Handler handler = this.handler;
        Message msg = handler.obtainMessage(18, record);
        handler.sendMessage(msg);
    }

    /**
     * The int serves twice: as the resolution argument and, when resolution is not handled, as
     * arg1, which message 5 matches against client ids.
     */
    public final void reportError(ConnectionResult connectionResult, int i) {
        if (!this.resolveError(connectionResult, i)) {
            Handler handler = this.handler;
            Message message = handler.obtainMessage(5, i, 0, connectionResult);
            handler.sendMessage(message);
        }
    }

    /**
     * Posts message 3, making every client clear its queue and reconnect.
     */
    public final void requestRefresh() {
        Handler handler = this.handler;
        Message message = handler.obtainMessage(3);
        handler.sendMessage(message);
    }

    /**
     * Posts message 7, so the client is created and connected on the looper.
     */
    public final void requestConnect(GoogleApi api) {
        Handler handler = this.handler;
        Message message = handler.obtainMessage(7, api);
        handler.sendMessage(message);
    }
}
