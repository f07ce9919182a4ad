/*
 * Draws one row of a lazy indexed list, or lets the composer skip it. The row is an ItemCell for
 * the list's string at index, followed by a Label, all inside one replaceable group. The cell is
 * marked selected when the index equals the view model's currentIndex.
 */
package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.binding.ItemBinder
import app.widget.Label
import u6e6u6dfu6e3.u6e5u6dfu6e4_2

class IndexedItemContent(val list: List<*>, val state: VideoCreateViewModel) :
    ItemBinder {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // If the caller left itemScope's change bits (mask 6) at zero, ask the composer: 4 means changed,
        // 2 means unchanged.
        if ((changed and 6) == 0) {
            val newFlags = if (composer.changed(itemScope)) 4 else 2
            flags = newFlags or changed
        }
        // The same is done for index in mask 48: 32 means changed, 16 means unchanged.
        if ((changed and 48) == 0) {
            val newFlags2 = if (composer.changed(index)) 32 else 16
            flags = flags or newFlags2
        }
        // The masked flags equal 146 only when both inputs are marked unchanged, bit 128 is set
        // and bit 1 is clear. For example, flags 146 pass false, so the composer may skip, while
        // 162 passes true.
        if (composer.shouldExecute(flags and 147 != 146, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // Throws if index is past the list's end or if the element is not a String.
            val label = (list as List<Any>)[index] as String
            composer.startReplaceableGroup(272132491)
            val isSelected = state.currentIndex() == index
            // The cell's action is a PickIndexAction bound to this row's index.
            val selectAction = PickIndexAction(state, index)
            ItemCell(
                label,
                isSelected,
                selectAction,
                composer,
                0
            )
            Label(u6e5u6dfu6e4_2.`ۥ۟ۧ`(11), composer, 6)
            // Closes the group opened above. Both branches below return, so skipToGroupEnd runs
            // only when shouldExecute said no.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            } else {
                return
            }
        }
        composer.skipToGroupEnd()
    }

}
