package timing

import zj.NanoClock

/**
 * Helpers that time a block of code. Durations are in milliseconds.
 */

fun <T> measureDuration(code: () -> T): Double {
    return measureNanos(code).second
}

fun <T> measureWithResult(code: () -> T): Pair<Any?, Double> {
    val pair = measureNanos(code)
    return Pair(pair.first, pair.second)
}

fun measureNanos(function: () -> Any?): Pair<Any?, Double> {
    val before = NanoClock.now()
    val result = function()
    val after = NanoClock.now()
    // Dividing by 1e6 turns a nanosecond clock difference into milliseconds, so 2,500,000 becomes
    // 2.5.
    return Pair(result, (after - before) / 1e6)
}
