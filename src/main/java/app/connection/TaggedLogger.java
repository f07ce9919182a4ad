package app.connection;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class TaggedLogger {

    public final String tag;

    public final String messagePrefix;

    /**
     * Same as passing a null message prefix.
     */
    public TaggedLogger(String s) {
        this(s, null);
    }

    /**
     * Checks the logger's own tag, not the tag passed to the logging methods.
     */
    public boolean isLoggable(int i) {
        return Log.isLoggable(tag, i);
    }

    public void debug(String s, String s1) {
        if(isLoggable(Log.DEBUG)) {
            Log.d(s, prefixMessage(s1));
        }
    }

    public void error(String s, String s1) {
        if(isLoggable(Log.ERROR)) {
            Log.e(s, prefixMessage(s1));
        }
    }

    public void error(String s, String s1, Throwable throwable) {
        if(isLoggable(Log.ERROR)) {
            Log.e(s, prefixMessage(s1), throwable);
        }
    }

    public void verbose(String s, String s1) {
        if(isLoggable(Log.VERBOSE)) {
            Log.v(s, prefixMessage(s1));
        }
    }

    public void warn(String s, String s1) {
        if(isLoggable(Log.WARN)) {
            Log.w(s, prefixMessage(s1));
        }
    }

    public final String prefixMessage(String s) {
        return messagePrefix != null ? messagePrefix.concat(s) : s;
    }

    public TaggedLogger(String s, String s1) {
             String s2;
             boolean flag;
            Preconditions.checkNotNull(s, "log tag cannot be null");
            // Android rejects tags longer than 23 characters in Log.isLoggable, so they are
            // refused here at construction.
            if(s.length() <= 23) {
                flag = true;
            } else {
                flag = false;
            }
            Preconditions.checkArgument(flag, "tag \"%s\" is longer than the %d character maximum", s, 23);
            tag = s;
            // An empty prefix is stored as null, so prefixMessage returns the message unchanged.
            if(s1 == null || s1.length() <= 0) {
                s2 = null;
            } else {
                s2 = s1;
            }
            messagePrefix = s2;
    }

}
