/*
 * Writes messages to the Android log under a cached tag and, for warnings and errors, also hands
 * them to a scheduler as a LogTask. The LevelLogger fields fix the level and suppression flags for
 * each use, and each of them calls log, which formats values with formatMessage for local output.
 * formatValue can mask values: numbers become a magnitude range, throwables keep only their class
 * name, and other objects become a dash unless wrapped in SensitiveString. The log character and
 * start time are plain state that static accessors set and read.
 */
package app.measurement;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.b6_2;

public final class Logger extends Initializable {
    public static char getLogCharacter(Logger logger)
    {
        return logger.logCharacter;
    }

    /**
     * A wrapped string is printed unchanged by formatValue even in masked mode, where other
     * non-numeric values become a dash.
     */
    public static Object wrapSensitive(String s) {
        return s == null ? null : new SensitiveString(s);
    }

    // With flag set, numbers are reduced to their order of magnitude and other values are masked
    public static String formatValue(boolean flag, Object o) {
        Object obj;
        if (o == null) {
            return "";
        }
        obj = o;
        // Integers are widened to Long so both types take the same magnitude path.
        if (o instanceof Integer) {
            obj = Long.valueOf(((Integer) o).intValue());
        }
        if ((obj instanceof Long)) {
            String s;
            if (!flag) {
                return String.valueOf(obj);
            }
            obj = (Long) obj;
            s = "";
            if (Math.abs(((Long) (obj)).longValue()) < 100L) {
                return String.valueOf(obj);
            }
            if (String.valueOf(obj).charAt(0) == '-') {
                s = "-";
            }
            String s2 = String.valueOf(Math.abs(((Long) (obj)).longValue()));
            // The range covers every number with the same digit count: 12345 has five digits and
            // gives 10000...99999, and -250 gives -100...-999 with the sign on both ends.
            obj = String.valueOf(Math.round(Math.pow(10D, s2.length() - 1)));
            String s3 = String.valueOf(Math.round(Math.pow(10D, s2.length()) - 1.0D));
            obj = (new StringBuilder(String.valueOf(s).length() + 43 + String.valueOf(obj).length() + String.valueOf(s3).length())).append(s).append(((String) (obj))).append("...").append(s).append(s3).toString();
            return (String) (obj);
        }
        if ((obj instanceof Boolean)) {
            return String.valueOf(obj);
        }
        if ((obj instanceof Throwable)) {
            String s1;
            Throwable throwable;
            StackTraceElement astacktraceelement[];
            int i;
            int j;
            throwable = (Throwable) obj;
            // Masked mode keeps only the class name and drops the message that toString would
            // include.
            if (flag) {
                s1 = throwable.getClass().getName();
            } else {
                s1 = throwable.toString();
            }
            StringBuilder stringbuilder = new StringBuilder(s1);
            String servicePackage = packageOf(AnalyticsService2.class.getCanonicalName());
            astacktraceelement = throwable.getStackTrace();
            i = astacktraceelement.length;
            j = 0;
            while (j < i) {
                StackTraceElement element = astacktraceelement[j];
                // Native frames are skipped; when no frame matches, the result is the throwable
                // text alone.
                if (!element.isNativeMethod()) {
                    String className = element.getClassName();
                    // Append the first frame that belongs to the service's own package
                    if (className != null && packageOf(className).equals(servicePackage)) {
                        stringbuilder.append(": ").append(element);
                        break;
                    }
                }
                j++;
            }
            return stringbuilder.toString();
        }
        if ((obj instanceof SensitiveString)) {
            return SensitiveString.getValue((SensitiveString) (obj));
        }
        if (flag) {
            return "-";
        }
        return String.valueOf(obj);
    }

    /**
     * Joins the message and the three formatted values and skips empty parts, with ": " after a
     * non-empty message and ", " between values: ("Upload failed", 404, null, "x") gives "Upload
     * failed: 404, x", and with an empty message the first value has no prefix.
     */
    public static String formatMessage(boolean flag, String s, Object o, Object o1, Object o2) {
        Object obj = s;
        if (s == null) {
            obj = "";
        }
        o = ((Object) (formatValue(flag, o)));
        o1 = ((Object) (formatValue(flag, o1)));
        o2 = ((Object) (formatValue(flag, o2)));
        StringBuilder stringbuilder = new StringBuilder();
        s = "";
        boolean flag1 = TextUtils.isEmpty(((CharSequence) (obj)));
        if (!flag1) {
            stringbuilder.append(((String) (obj)));
            s = ": ";
        }
        obj = s;
        if (!TextUtils.isEmpty(((CharSequence) (o)))) {
            stringbuilder.append(s).append(((String) (o)));
            obj = ", ";
        }
        s = (String) obj;
        if (!TextUtils.isEmpty(((CharSequence) (o1)))) {
            stringbuilder.append(((String) (obj))).append(((String) (o1)));
            s = ", ";
        }
        if (!TextUtils.isEmpty(((CharSequence) (o2)))) {
            stringbuilder.append(s).append(((String) (o2)));
        }
        return stringbuilder.toString();
    }

    public final LevelLogger debugLogger;
    public final LevelLogger errorLogger;
    public final LevelLogger errorLoggerNoLocal;
    public final LevelLogger errorLoggerNoRemote;
    public final LevelLogger infoLogger;
    public char logCharacter = '\0';
    public String loggerTag;
    public long startTime;
    public final LevelLogger verboseLogger;
    public final LevelLogger warnLogger;
    public final LevelLogger warnLoggerNoLocal;
    public final LevelLogger warnLoggerNoRemote;

    public Logger(AnalyticsService2 analyticsService2)
    {
        super(analyticsService2);
        // Stays -1 until setStartTime stores a value.
        startTime = -1L;
        // Levels 6, 5, 4, 3 and 2 match the android.util.Log constants ERROR, WARN, INFO, DEBUG
        // and VERBOSE; the NoLocal variants skip the Android log and the NoRemote variants skip
        // the scheduler.
        errorLogger = new LevelLogger(this, 6, false, false);
        errorLoggerNoLocal = new LevelLogger(this, 6, true, false);
        errorLoggerNoRemote = new LevelLogger(this, 6, false, true);
        warnLogger = new LevelLogger(this, 5, false, false);
        warnLoggerNoLocal = new LevelLogger(this, 5, true, false);
        warnLoggerNoRemote = new LevelLogger(this, 5, false, true);
        infoLogger = new LevelLogger(this, 4, false, false);
        debugLogger = new LevelLogger(this, 3, false, false);
        verboseLogger = new LevelLogger(this, 2, false, false);
    }

    /**
     * Returns the text before the last dot, so "a.b.C" gives "a.b"; a name with no dot is returned
     * whole, or as an empty string when the condition on FlagDefaults.loggerFlag holds.
     */
    public static String packageOf(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        int i = s.lastIndexOf('.');
        if (i == -1) {
            if (b6_2.ۥ() && ((Boolean) FlagDefaults.loggerFlag.get(null)).booleanValue()) {
                return "";
            }
            return s;
        }
        return s.substring(0, i);
    }

    public static void setLogCharacter(Logger logger, char c) {
        logger.logCharacter = c;
    }

    public static void setStartTime(Logger logger, long l) {
        logger.startTime = l;
    }

    public static long getStartTime(Logger logger)
    {
        return logger.startTime;
    }

    /**
     * Resolves the tag once under the lock, taking the delegate's tag or "FA" when it has none,
     * and reuses the cached value after that.
     */
    private final String getTag() {
        String s;
        synchronized (this) {
            if (loggerTag == null) {
                loggerTag = delegate.getLogTag() != null ? delegate.getLogTag() : "FA";
            }
            Preconditions.checkNotNull(loggerTag);
            s = loggerTag;
        }
        return s;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void println(int i, String s) {
        Log.println(i, getTag(), s);
    }

    /**
     * flag suppresses the Android log output and flag1 the scheduled path; local output uses
     * unmasked formatting and also depends on Log.isLoggable for the tag.
     */
    public final void log(int level, boolean flag, boolean flag1, String s, Object obj, Object obj1, Object obj2)
    {
        if(!flag && isLoggable(level))
            println(level, formatMessage(false, s, obj, obj1, obj2));
        // Only WARN (5) and above reach the scheduler; lower levels return after the local output.
        if(flag1 || level < 5)
            return;
        // A null message is rejected here, after the local output has already run.
        Preconditions.checkNotNull(s);
        Scheduler scheduler = delegate.getScheduler();
        // Without a ready scheduler the message is dropped, with a note written to the Android
        // log.
        if(scheduler == null)
        {
            println(6, "Scheduler not set. Not logging error/warn");
            return;
        }
        if(!scheduler.isInitialized())
        {
            println(6, "Scheduler not initialized. Not logging error/warn");
            return;
        }
        // The level is clamped to 0..8 before scheduling, so 12 becomes 8 and -3 becomes 0;
        // LogTask receives the raw values, not formatted strings.
        if(level < 0)
        {
            level = 0;
        }
        int clampedLevel = level;
        if(level >= 9)
        {
            clampedLevel = 8;
        }
        scheduler.execute(new LogTask(this, clampedLevel, s, obj, obj1, obj2));
    }

    public final boolean isLoggable(int i) {
        return Log.isLoggable(getTag(), i);
    }

    public final LevelLogger getDebugLogger() {
        return debugLogger;
    }

    public final LevelLogger getErrorLogger() {
        return errorLogger;
    }

    public final LevelLogger getErrorLoggerNoRemote() {
        return errorLoggerNoRemote;
    }

    public final LevelLogger getErrorLoggerNoLocal() {
        return errorLoggerNoLocal;
    }

    public final LevelLogger getInfoLogger() {
        return infoLogger;
    }

    public final LevelLogger getVerboseLogger() {
        return verboseLogger;
    }

    public final LevelLogger getWarnLogger() {
        return warnLogger;
    }

    public final LevelLogger getWarnLoggerNoRemote() {
        return warnLoggerNoRemote;
    }

    public final LevelLogger getWarnLoggerNoLocal() {
        return warnLoggerNoLocal;
    }

    /**
     * Builds "second:first" from the stored pair, so a pair ("x", "y") gives "y:x"; returns null
     * when there is no holder, no pair, or the pair is SentinelWrapper.SENTINEL.
     */
    public final String getGmpAppId() {
        if (getSettings().appIdHolder == null) {
            return null;
        }
        else {
            Pair pair = getSettings().appIdHolder.get();
            if (pair != null && pair != SentinelWrapper.SENTINEL) {
                return (new StringBuilder()).append(pair.second).append(":").append((String) pair.first).toString();
            } else {
                return null;
            }
        }
    }
}
