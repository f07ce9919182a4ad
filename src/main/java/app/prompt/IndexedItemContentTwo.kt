package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.binding.ItemBinder
import app.widget.Label
import u6e6u6dfu6e3.u6e5u6dfu6e4_2

class IndexedItemContentTwo(val list: List<*>, val state: VideoCreateViewModel) :
    ItemBinder {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val index = p2
        var flags = p4
        // If the caller left p1's change bits (mask 6) at zero, ask the composer: 4 means changed,
        // 2 means unchanged.
        if ((p4 and 6) == 0) {
            val newFlags = if (p3.changed(p1)) 4 else 2
            flags = newFlags or p4
        }
        // The same is done for p2 in mask 48: 32 means changed, 16 means unchanged.
        if ((p4 and 48) == 0) {
            val newFlags2 = if (p3.changed(p2)) 32 else 16
            flags = flags or newFlags2
        }
        // Skipped only when flags and 147 equal 146, meaning both arguments are unchanged.
        if (p3.shouldExecute(flags and 147 != 146, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // Every element must be a String, or this cast throws ClassCastException.
            val invoke = (list as List<Any>)[index] as String
            p3.startReplaceableGroup(-1003977736)
            // A row is selected only when its index equals currentIndexTwo().
            val isSelected = state.currentIndexTwo() == index
            val selectAction = SelectIndexAction(state, index)
            ItemCellTwo(
                invoke,
                isSelected,
                selectAction,
                p3,
                0
            )
            Label(u6e5u6dfu6e4_2.`ۥ۟ۧ`(14), p3, 6)
            p3.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            } else {
                return
            }
        }
        p3.skipToGroupEnd()
    }

}
