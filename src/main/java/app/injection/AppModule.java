/*
 * Holds one AppExtensions, Repository and Cache given at construction and uses them to build
 * Session, Client, Tracker and Logger objects. The getters hand back the same stored instances on
 * every call, while each create method builds a new object.
 */
package app.injection;

import android.app.Application;

import app.cache.Cache;
import app.core.Client;
import app.core.Logger;
import app.core.Session;
import app.core.SessionConfig;
import app.core.Tracker;
import app.data.Repository;
import app.events.Registry;
import app.ext.AppExtensions;
import javax.inject.Provider;

public class AppModule {
    public final AppExtensions service;
    public final Repository repository;
    public final Cache cache;

    public AppModule(final AppExtensions service, final Repository repository,
                     final Cache cache) {
        this.service = service;
        this.repository = repository;
        this.cache = cache;
    }

    /**
     * The provider is passed through unresolved, so Session decides when to obtain its value;
     * service and cache come from this module's fields.
     */
    public Session createSession(final Provider provider, final Application application,
                                 final SessionConfig sessionConfig) {
        return new Session(provider, service, application, cache, sessionConfig);
    }

    public Client createClient(final Tracker tracker, final Registry registry) {
        return new Client(service, tracker, registry);
    }

    public AppExtensions getService() {
        return service;
    }

    public Repository getRepository() {
        return repository;
    }

    public Logger createLogger(final Tracker tracker) {
        return new Logger(tracker);
    }

    public Tracker createTracker() {
        return new Tracker(service);
    }
}
