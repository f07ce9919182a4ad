/*
 * Runs block on the main looper delayMillis after the first schedule call, dropping calls made
 * while that run is pending. The flag is cleared before block runs, so block may schedule again.
 */
package app.ui2

import android.os.Handler
import android.os.Looper

/** 在一段时间内，如果事件重复被触发，只有第一次有效。 */
class Debouncer(
	private val delayMillis: Long, private val block: () -> Unit
) {
	private val handler = Handler(Looper.getMainLooper())
	private var pending = false
	private val runnable = Runnable {
		pending = false
		block.invoke()
	}

	/** 应在主线程中执行 */
	fun schedule() {
		if (pending) return
		pending = true
		handler.postDelayed(runnable, delayMillis)
	}
}
