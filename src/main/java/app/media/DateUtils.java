/*
 * Converts and formats dates with US-locale patterns held in static SimpleDateFormat fields that
 * are reused across calls. reformatDate parses text in the yyyy-MM-dd HH:mm:ss layout and renders
 * it in a pattern the caller chooses. currentTimestamp and format render an instant as text
 * instead.
 */
package app.media;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {

    /**
     * This is the input pattern for reformatDate. The field is public and non-final, so
     * reassigning it changes what reformatDate accepts.
     */
    public static SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat monthDateTimeFormat =
            new SimpleDateFormat("MMM dd,yyyy HH:mm:ss", Locale.US);

    public static final DateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static final DateFormat monthDateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);

    public static final DateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);

    /**
     * Input must match yyyy-MM-dd HH:mm:ss. Output uses the given pattern with English month
     * names, so a pattern of MMM dd,yyyy yields a three-letter month, the day and the year.
     */
    public static String reformatDate(String dateTimeStr, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            return simpleDateFormat.format(dateTimeFormat.parse(dateTimeStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, after the stack trace is printed; the input text is
        // returned unchanged.
        return dateTimeStr;

    }

    // 定义文件名中的时间戳格式
    public static final DateFormat fileTimestampFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US);

    /**
     * 获取当前时间的格式化字符串
     *
     * @return 当前时间的格式化字符串
     */
    public static String currentTimestamp() {
        // 获取当前时间
        Date currentDate = new Date(System.currentTimeMillis());
        // 格式化时间
        return fileTimestampFormat.format(currentDate);
    }


    /** [millis] formatted with [pattern], e.g. format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss"). */
    public static String format(long millis, String pattern) {
        // A new formatter is built on every call, so this method shares no formatter state with
        // other calls.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** Whole seconds as two digits, e.g. 5.4 gives "05". */
    public static String formatSeconds(double seconds) {
        // The cast truncates toward zero and the width is only a minimum: 125.0 gives "125" and
        // -0.5 gives "00".
        return String.format(Locale.US, "%02d", (int) seconds);
    }
}
