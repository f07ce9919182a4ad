package app.injection;

import app.network.NetworkConfig;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class NetworkConfigFactory implements u6e5u6df_2 {
    public final NetworkHolder holder;

    public NetworkConfigFactory(final NetworkHolder holder) {
        this.holder = holder;
    }

    public static NetworkConfigFactory create(final NetworkHolder holder) {
        return new NetworkConfigFactory(holder);
    }

    /**
     * Returns the holder's single NetworkConfig, built in the NetworkHolder constructor, so
     * repeated get() calls share one object.
     */
    public static NetworkConfig createChecked(final NetworkHolder holder) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                holder.getNetworkConfig());
    }

    @Override
    public NetworkConfig get() {
        return createChecked(holder);
    }
}
