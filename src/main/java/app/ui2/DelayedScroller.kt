/*
 * Scrolls a RecyclerView at once, then scrolls again 500 ms later to the newest requested
 * position.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * 先立即滚动到目标位置，500 毫秒后再滚动到最近一次请求的位置。
 */
class DelayedScroller(private val recyclerView: RecyclerView) {
	private var scheduled = false
	private var targetPosition = 0
	private val handler = Handler(Looper.getMainLooper())
	private val runnable = Runnable {
		recyclerView.scrollToPosition(targetPosition)
		scheduled = false
	}

	/** 应在主线程中执行。 */
	fun scrollDelayed(position: Int) {
		// The target is updated even while a run is pending: requests for 3 and then 9 within 500
		// ms scroll to 3 at once and to 9 when the runnable fires.
		targetPosition = position
		if (scheduled) return
		scheduled = true
		recyclerView.scrollToPosition(position)
		handler.postDelayed(runnable, 500)
	}
}
