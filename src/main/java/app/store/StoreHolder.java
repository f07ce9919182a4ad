package app.store;

import task.support.ConfigSource;

import logging.Logger;
import logging.Loggers;

public final class StoreHolder {
    public final ConfigSource settings;
    public final Logger logger;

    public StoreHolder(ConfigSource settings) {
        // The logger comes from the fixed name "common", not from this class.
        Logger logger = Loggers.getLogger("common");
        this.settings = settings;
        this.logger = logger;
    }
}
