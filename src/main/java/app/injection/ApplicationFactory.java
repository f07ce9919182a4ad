/*
 * Exposes the Application held by ExecutorModule as an injectable value; get() delegates to the
 * static createChecked, which throws instead of returning null.
 */
package app.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
    public final ExecutorModule module;

    public ApplicationFactory(final ExecutorModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(final ExecutorModule module) {
        return new ApplicationFactory(module);
    }

    /**
     * Returns the Application instance stored in the module, the same one on every successful
     * call.
     */
    public static Application createChecked(final ExecutorModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.getApplication());
    }

    @Override
    public Application get() {
        return createChecked(module);
    }
}
