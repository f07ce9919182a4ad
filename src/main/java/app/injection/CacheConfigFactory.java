package app.injection;

import app.events.Registry;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class CacheConfigFactory implements u6e5u6df_2 {

    public final NetworkHolder holder;

    public CacheConfigFactory(final NetworkHolder holder) {
        this.holder = holder;
    }

    public static CacheConfigFactory create(final NetworkHolder holder) {
        return new CacheConfigFactory(holder);
    }

    /**
     * Despite the class name this returns the holder's Registry, the same instance passed to the
     * NetworkHolder constructor.
     */
    public static Registry createChecked(final NetworkHolder holder) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                holder.getRegistry());
    }

    @Override
    public Registry get() {
        return createChecked(holder);
    }
}
