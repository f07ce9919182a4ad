package app.injection;

import app.ext.AppExtensions;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class ServiceFactory implements u6e5u6df_2 {
    public final AppModule module;

    public ServiceFactory(final AppModule module) {
        this.module = module;
    }

    public static ServiceFactory create(final AppModule module) {
        return new ServiceFactory(module);
    }

    /**
     * Returns the module's single stored AppExtensions, so every get() yields the same instance
     * rather than a new one.
     */
    public static AppExtensions createChecked(
            final AppModule module) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                module.getService());
    }

    @Override
    public AppExtensions get() {
        return createChecked(module);
    }
}
