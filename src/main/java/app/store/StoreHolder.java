/*
 * Holds a caller-supplied MlKitContext together with a logger fetched under the name common, both
 * as public final fields set once.
 */
package app.store;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import logging.Logger;
import logging.Loggers;

public final class StoreHolder {
    public final MlKitContext settings;
    public final Logger logger;

    public StoreHolder(MlKitContext settings) {
        Logger logger = Loggers.getLogger("common");
        this.settings = settings;
        this.logger = logger;
    }
}
