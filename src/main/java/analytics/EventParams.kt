/*
 * Collects string and double event values into one Bundle; build returns that same Bundle
 * instance, not a copy.
 */
package analytics

import android.os.Bundle

/**
 * 事件参数封装。
 */
class EventParams {
    val bundle = Bundle()

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun build(): Bundle = bundle
}
