package app.injection;

import app.core.Client;
import app.core.Tracker;
import app.events.Registry;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;
import og.u6e5_2;

public final class ClientFactory implements u6e5u6df_2 {
    public final AppModule module;
    public final u6e5_2 handlerProvider;
    public final u6e5_2 registryProvider;

    public ClientFactory(final AppModule module, final u6e5_2 handlerProvider,
                         final u6e5_2 registryProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
        this.registryProvider = registryProvider;
    }

    public static ClientFactory create(final AppModule module,
                                       final u6e5_2 handlerProvider,
                                       final u6e5_2 registryProvider) {
        return new ClientFactory(module, handlerProvider, registryProvider);
    }

    /**
     * Passes tracker and registry on to AppModule.createClient, which pairs them with the module's
     * shared service.
     */
    public static Client createChecked(final AppModule module, final Tracker tracker,
                                       final Registry registry) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                module.createClient(tracker, registry));
    }

    @Override
    public Client get() {
        // handlerProvider must yield a Tracker and registryProvider a Registry, or a cast throws
        // ClassCastException. Both providers are asked again on every call.
        return createChecked(module, (Tracker) handlerProvider.get(), (Registry) registryProvider.get());
    }
}
