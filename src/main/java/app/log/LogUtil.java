/*
 * Wraps android.util.Log so every message is written under a tag that starts with "TRuntime.".
 * Each level method first builds that tag with prefixedTag, then asks Log.isLoggable about the tag
 * and level, and writes only if the check passes. Before API 26 the tag is shortened by concatTag.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public abstract class LogUtil {
    public static void debug(String tag, String format, Object arg) {
        tag = LogUtil.prefixedTag(tag);
        // Format only after the level check, so disabled logging never pays for
        // String.format.
        if(Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void debug(String tag, String format, Object... args) {
        tag = LogUtil.prefixedTag(tag);
        if(Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        tag = LogUtil.prefixedTag(tag);
        // The message is logged as given, not formatted.
        if(Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Example: tag "NetworkScheduler" becomes "TRuntime.NetworkScheduler" (9 + 16 = 25
     * characters); on API 26 and later it is returned whole, while on older devices it is cut to
     * "TRuntime.NetworkSchedul".
     */
    public static String prefixedTag(String tag) {
        // Tags longer than 23 characters are rejected before API 26
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tag = LogUtil.concatTag("TRuntime.", tag);
        }
        else {
            return "TRuntime." + tag;
        }

        return tag;
    }

    /**
     * Only this one-argument form exists, as with warn, so a format with two specifiers such as
     * "%s %s" makes String.format throw MissingFormatArgumentException.
     */
    public static void info(String tag, String format, Object arg) {
        tag = LogUtil.prefixedTag(tag);
        if(Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format(format, arg));
        }
    }

    public static void warn(String tag, String format, Object arg) {
        tag = LogUtil.prefixedTag(tag);
        if(Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, String.format(format, arg));
        }
    }

    /**
     * Keeps at most the first 23 characters of prefix plus tag; a null tag is appended as the text
     * "null", because string concatenation converts null that way.
     */
    public static String concatTag(String prefix, String tag) {
        prefix += tag;
        if(prefix.length() > 23) {
            prefix = prefix.substring(0, 23);
        }

        return prefix;
    }
}
