package app.media

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * DailyQuota(context, defaultLimit, limits, tz)
 * - context: Application or Activity context (we use prefs)
 * - defaultLimit: default daily limit for features not in map
 * - limits: optional map featureKey -> limit
 * - tz: which TimeZone to use for "day" boundary
 */
class DailyQuota(
    context: Context,
    private val defaultLimit: Int = 3,
    private val limits: Map<String, Int> = DefaultLimits.defaults(),
    private val tz: TimeZone = TimeZone.getDefault()
) {
    /**
     * Every feature shares this one prefs file, and keys are kept apart by feature name.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("daily_quota_prefs", Context.MODE_PRIVATE)

    /**
     * The date string in tz marks the day boundary. When it changes, stored counts stop matching
     * and read as zero.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = tz
    }

    // --- customizable limits per feature ---
    fun setLimit(feature: String, limit: Int) {
        require(limit > 0) { "limit must be > 0" }
        prefs.edit().putInt(limitKey(feature), limit).apply()
    }

    fun limitFor(feature: String): Int {
        // Int.MIN_VALUE means "no override". setLimit only stores positive values, so it cannot
        // collide with this marker.
        val override = prefs.getInt(limitKey(feature), Int.MIN_VALUE)
        if (override != Int.MIN_VALUE) return override
        // Precedence is stored override, then constructor map, then defaultLimit.
        if (limits.containsKey(feature)) return limits[feature]!!
        return defaultLimit
    }

    fun today(): String = synchronized(dateFormat) { dateFormat.format(Date()) }

    private fun countKey(feature: String) = "quota_${feature}_count"
    private fun dateKey(feature: String) = "quota_${feature}_date"
    private fun limitKey(feature: String) = "quota_${feature}_limit"

    /** Quick check if at least one use remains */
    fun hasRemaining(feature: String): Boolean = usedToday(feature) < limitFor(feature)

    /**
     * Consume 1 usage for [feature] if available.
     * Returns number remaining after consumption (if >= 0).
     * Throws IllegalStateException if no uses left.
     */
    @Synchronized
    fun consume(feature: String): Int {
        val today = today()
        val limit = limitFor(feature)
        val storedDate = prefs.getString(dateKey(feature), null)
        // A count from an earlier day reads as 0. The reset is only written on the next successful
        // consume.
        val storedCount = if (storedDate == today) prefs.getInt(countKey(feature), 0) else 0

        if (storedCount >= limit) {
            throw IllegalStateException("今日次数已用完")
        }

        // increment and persist
        val newCount = storedCount + 1
        // commit() writes synchronously, so the next call sees the new count. Together with
        // @Synchronized, this stops two calls on this instance from both passing the check.
        prefs.edit()
            .putString(dateKey(feature), today)
            .putInt(countKey(feature), newCount)
            .commit()

        // Example: limit 3 on the first use returns 2. The last allowed use returns 0.
        return limit - newCount
    }

    fun usedToday(feature: String): Int {
        val today = today()
        val storedDate = prefs.getString(dateKey(feature), null)
        val storedCount = prefs.getInt(countKey(feature), 0)
        return if (storedDate == today) storedCount else 0
    }

    /** Sets today's used count of [feature] to [count]. */
    fun setCount(feature: String, count: Int) {
        prefs.edit()
            .putString(dateKey(feature), today())
            .putInt(countKey(feature), count)
            .apply()
    }

    /** Forgets the uses of [feature], so its full limit is available again. */
    fun reset(feature: String) {
        prefs.edit().remove(dateKey(feature)).remove(countKey(feature)).apply()
    }
}
