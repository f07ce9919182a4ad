package app.common;

import android.content.Context;

/**
 * AppContextHolder - Holds the application context.
 */
public abstract class AppContextHolder {

    /**
     * Static and mutable; null until something assigns it, so readers must check.
     */
    public static Context appContext;
}
