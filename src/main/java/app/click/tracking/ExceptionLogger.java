/*
 * A stateless j63 function, shared through INSTANCE, that logs the Exception it receives and
 * returns null as the result.
 */
package app.click.tracking;

import com.google.android.gms.internal.ads.j63;

import java.util.List;

import v3.Logger;

public final class ExceptionLogger implements j63 {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    @Override
    public final Object apply(Object obj) {
        // Any input that is not an Exception throws ClassCastException.
        Exception exc = (Exception) obj;
        List list = ClickUtils.ENTRIES;
        Logger.error("", exc);
        return null;
    }
}
