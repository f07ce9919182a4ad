/*
 * Draws one lazy grid cell. The item at the given index is cast to VideoItemDetail, and a
 * CreatingVideoItem is drawn only when its isCreating flag is set, so any other item leaves the
 * cell empty. The incoming change mask is widened with the composer's own checks of scope and
 * index, and the result decides whether the body runs or the composer skips to the group end. The
 * click wrapper is kept in the remembered slot and rebuilt only when onItemClick changes or the
 * slot is still empty.
 */
package app.video

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ellerix.main.bean.VideoItemDetail

/**
 * Grid cell content that shows only the items that are still being created.
 */
public class CreatingItemContent(
    private val items: List<Any>,
    private val onItemClick: (VideoItemDetail) -> Unit,
    private val indexes: Map<String, Int>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The composer is asked about scope only when neither bit of 6 is set, adding 4 if scope
        // changed or 2 if it did not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: with changed = 0 and nothing changed, dirty becomes 2 or 16 = 18, and 18 and
        // 147 is 18, not 146, so the body runs.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1229287273,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:579)"
                )
            }
            // This throws unless index is within items and that element is a VideoItemDetail.
            val detail = items[index] as VideoItemDetail
            composer.startReplaceGroup(-955559584)
            composer.startReplaceGroup(1908838147)
            if (detail.isCreating) {
                val indexLookup = ItemIndexLookup(indexes = indexes, detail = detail)
                composer.startReplaceGroup(1908845595)
                val clickChanged = composer.changed(onItemClick)
                var rememberedValue = composer.rememberedValue()
                if (clickChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = ItemClickAdapter(onClick = onItemClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as (VideoItemDetail) -> Unit
                composer.endReplaceGroup()
                CreatingVideoItem(
                    indexLookup = indexLookup,
                    item = detail,
                    onItemClick = onClick,
                    composer = composer,
                    changed = VideoItemDetail.`$stable` shl 3,
                )
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
