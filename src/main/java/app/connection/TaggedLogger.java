/*
 * Logger bound to one tag of at most 23 characters, with an optional message prefix. Each level
 * method checks Log.isLoggable against the stored tag, then logs under the tag the caller passes,
 * with the prefix prepended.
 */
package app.connection;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class TaggedLogger {

    public final String tag;

    public final String messagePrefix;

    public TaggedLogger(String logTag) {
        this(logTag, null);
    }

    public boolean isLoggable(int priority) {
        // Relies on the platform's per-tag log level setting for the stored tag, not for the tag
        // passed to each logging call.
        return Log.isLoggable(tag, priority);
    }

    public void debug(String tag, String message) {
        if(isLoggable(Log.DEBUG)) {
            Log.d(tag, prefixMessage(message));
        }
    }

    public void error(String tag, String message) {
        if(isLoggable(Log.ERROR)) {
            Log.e(tag, prefixMessage(message));
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if(isLoggable(Log.ERROR)) {
            Log.e(tag, prefixMessage(message), throwable);
        }
    }

    public void verbose(String tag, String message) {
        if(isLoggable(Log.VERBOSE)) {
            Log.v(tag, prefixMessage(message));
        }
    }

    public void warn(String tag, String message) {
        if(isLoggable(Log.WARN)) {
            Log.w(tag, prefixMessage(message));
        }
    }

    public final String prefixMessage(String message) {
        // A null prefix means the message is returned as is. Example: prefix "[Net] " and message
        // "up" give "[Net] up".
        return messagePrefix != null ? messagePrefix.concat(message) : message;
    }

    public TaggedLogger(String logTag, String prefix) {
             String storedPrefix;
             boolean flag;
            Preconditions.checkNotNull(logTag, "log tag cannot be null");
            // A tag longer than 23 characters fails checkArgument, and a null tag fails
            // checkNotNull before that.
            if(logTag.length() <= 23) {
                flag = true;
            } else {
                flag = false;
            }
            Preconditions.checkArgument(flag, "tag \"%s\" is longer than the %d character maximum", logTag, 23);
            tag = logTag;
            // An empty prefix is stored as null, so prefixMessage skips concatenation for it.
            if(prefix == null || prefix.length() <= 0) {
                storedPrefix = null;
            } else {
                storedPrefix = prefix;
            }
            messagePrefix = storedPrefix;
    }

}
