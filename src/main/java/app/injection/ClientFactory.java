/*
 * Builds a Client on each get() call: the Tracker and Registry are pulled from their providers,
 * handed to AppModule.createClient together with the module's service, and the result is
 * null-checked.
 */
package app.injection;

import app.core.Client;
import app.core.Tracker;
import app.events.Registry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory {
    public final AppModule module;
    /**
     * Must yield a Tracker: get() casts its value, and a value of another type fails with
     * ClassCastException.
     */
    public final Provider handlerProvider;
    public final Provider registryProvider;

    public ClientFactory(final AppModule module, final Provider handlerProvider,
                         final Provider registryProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.registryProvider = registryProvider;
    }

    public static ClientFactory create(final AppModule module,
                                       final Provider handlerProvider,
                                       final Provider registryProvider) {
        return new ClientFactory(module, handlerProvider, registryProvider);
    }

    public static Client createChecked(final AppModule module, final Tracker tracker,
                                       final Registry registry) {
        return Preconditions.checkNotNullFromProvides(
                module.createClient(tracker, registry));
    }

    @Override
    public Client get() {
        // The providers are resolved in argument order, Tracker first and then Registry, before
        // the module is called.
        return createChecked(module, (Tracker) handlerProvider.get(), (Registry) registryProvider.get());
    }
}
