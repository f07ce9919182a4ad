/*
 * Wraps a DataSource into a NetworkConfigImpl once at construction and keeps it alongside a
 * Registry; both are then exposed unchanged by their getters.
 */
package app.injection;

import app.callback.DataSource;
import app.core.NetworkConfigImpl;
import app.events.Registry;
import app.network.NetworkConfig;

public class NetworkHolder {
    public final NetworkConfig networkConfig;
    public final Registry registry;

    public NetworkHolder(final DataSource dataSource, final Registry registry) {
        this.networkConfig = new NetworkConfigImpl(dataSource);
        this.registry = registry;
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public Registry getRegistry() {
        return registry;
    }
}
