package app.injection;

import app.data.Repository;
import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class RepositoryFactory implements u6e5u6df_2 {
    public final AppModule module;

    public RepositoryFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static RepositoryFactory create(AppModule appModule) {
        return new RepositoryFactory(appModule);
    }

    /**
     * Always hands out the Repository given to the AppModule constructor; no new instance is built
     * per call.
     */
    public static Repository createChecked(AppModule appModule) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                appModule.getRepository());
    }

    @Override
    public Repository get() {
        return createChecked(module);
    }
}
