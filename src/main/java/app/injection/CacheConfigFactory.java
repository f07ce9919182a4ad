/*
 * Provides the Registry stored in a NetworkHolder, the same instance on every call, after
 * checkNotNullFromProvides confirms it is not null.
 */
package app.injection;

import app.events.Registry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheConfigFactory implements Factory {

    public final NetworkHolder holder;

    public CacheConfigFactory(final NetworkHolder holder) {
        this.holder = holder;
    }

    public static CacheConfigFactory create(final NetworkHolder holder) {
        return new CacheConfigFactory(holder);
    }

    /**
     * A null registry, possible if NetworkHolder was built with null, makes this throw rather than
     * inject null.
     */
    public static Registry createChecked(final NetworkHolder holder) {
        return Preconditions.checkNotNullFromProvides(
                holder.getRegistry());
    }

    @Override
    public Registry get() {
        return createChecked(holder);
    }
}
