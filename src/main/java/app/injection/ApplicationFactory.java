package app.injection;

import android.app.Application;

import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class ApplicationFactory implements u6e5u6df_2 {
    public final ExecutorModule module;

    public ApplicationFactory(final ExecutorModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(final ExecutorModule module) {
        return new ApplicationFactory(module);
    }

    /**
     * Returns the Application given to the ExecutorModule constructor, so every get() yields that
     * same object.
     */
    public static Application createChecked(final ExecutorModule module) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                module.getApplication());
    }

    @Override
    public Application get() {
        return createChecked(module);
    }
}
