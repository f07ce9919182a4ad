package app.injection;

import app.core.Logger;
import app.core.Tracker;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;
import og.u6e5_2;

public final class AdapterFactory implements u6e5u6df_2 {
    public final AppModule module;
    public final u6e5_2 provider;

    public AdapterFactory(AppModule appModule, u6e5_2 tracker) {
        this.module = appModule;
        this.provider = tracker;
    }

    public static AdapterFactory create(AppModule appModule, u6e5_2 trackerProvider) {
        return new AdapterFactory(appModule, trackerProvider);
    }

    /**
     * Produces a Logger; each call builds a new Logger around the given tracker.
     */
    public static Logger createChecked(AppModule appModule, Tracker tracker) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                appModule.createLogger(tracker));
    }

    @Override
    public Logger get() {
        // The provider must yield a Tracker, or the cast throws ClassCastException.
        return createChecked(module, (Tracker) provider.get());
    }
}
