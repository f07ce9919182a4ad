package app.injection;

import app.core.Tracker;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class HandlerFactory implements u6e5u6df_2 {
    public final AppModule module;

    public HandlerFactory(AppModule module) {
        this.module = module;
    }

    public static HandlerFactory create(AppModule appModule) {
        return new HandlerFactory(appModule);
    }

    /**
     * Despite the class name this yields a Tracker, and createTracker builds a new one on every
     * call.
     */
    public static Tracker createChecked(AppModule appModule) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                appModule.createTracker());
    }

    @Override
    public Tracker get() {
        return createChecked(module);
    }
}
