/*
 * Provides the NetworkConfig held by a NetworkHolder; the holder built it once at construction, so
 * every get() returns that same object after the null check.
 */
package app.injection;

import app.network.NetworkConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkConfigFactory implements Factory {
    public final NetworkHolder holder;

    public NetworkConfigFactory(final NetworkHolder holder) {
        this.holder = holder;
    }

    public static NetworkConfigFactory create(final NetworkHolder holder) {
        return new NetworkConfigFactory(holder);
    }

    public static NetworkConfig createChecked(final NetworkHolder holder) {
        return Preconditions.checkNotNullFromProvides(
                holder.getNetworkConfig());
    }

    @Override
    public NetworkConfig get() {
        return createChecked(holder);
    }
}
