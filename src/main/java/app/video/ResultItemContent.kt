/*
 * Draws one lazy grid cell for the item at the given index, cast to VideoItemDetail, and chooses
 * by the item's state. A successful item becomes ReadyVideoItem with a remembered
 * ItemClickForwarder around onItemClick, a failed one becomes FailedVideoItem with a remembered
 * VideoItemClickHandler around onRetryClick, and any other item draws nothing. The change mask is
 * widened with the composer's checks of scope and index, as in the other indexed cells, before the
 * run-or-skip decision. Every branch opens and closes its own replace group, so the slot layout
 * stays balanced whatever the item's state.
 */
package app.video

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ellerix.main.bean.VideoItemDetail

public class ResultItemContent(
    private val items: List<Any>,
    private val viewModel: VideoListViewModel,
    private val indexes: Map<String, Int>,
    private val onItemClick: (VideoItemDetail) -> Unit,
    private val onRetryClick: (VideoItemDetail) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((dirty and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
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
            val video = items[index] as VideoItemDetail
            composer.startReplaceGroup(-955134171)
            // isSuccess is checked before isFail, so an item with both flags set is drawn as
            // ready.
            if (video.isSuccess) {
                composer.startReplaceGroup(-955101777)
                composer.startReplaceGroup(1908859478)
                val clickChanged = composer.changed(onItemClick)
                var rememberedValue = composer.rememberedValue()
                // The stored forwarder is reused across recompositions, and a new one is built
                // only when onItemClick changed or the slot still holds Composer.Empty.
                if (clickChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = ItemClickForwarder(onSelect = onItemClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as (VideoItemDetail) -> Unit
                composer.endReplaceGroup()
                ReadyVideoItem(
                    viewModel = viewModel,
                    indexes = indexes,
                    item = video,
                    onItemClick = onClick,
                    composer = composer,
                    changed = VideoItemDetail.`$stable` shl 6 or 72,
                )
                composer.endReplaceGroup()
            } else if (video.isFail) {
                composer.startReplaceGroup(-954798256)
                composer.startReplaceGroup(1908868091)
                val retryChanged = composer.changed(onRetryClick)
                var rememberedValue = composer.rememberedValue()
                // The retry wrapper follows the same rule, keyed on onRetryClick within its own
                // group.
                if (retryChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = VideoItemClickHandler(onItemClick = onRetryClick)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onRetry = rememberedValue as (VideoItemDetail) -> Unit
                composer.endReplaceGroup()
                FailedVideoItem(
                    viewModel = viewModel,
                    item = video,
                    onRetryClick = onRetry,
                    composer = composer,
                    changed = VideoItemDetail.`$stable` shl 3 or 8,
                    default = 0,
                )
                composer.endReplaceGroup()
            } else {
                // The empty group keeps a distinct group for items that are neither successful nor
                // failed.
                composer.startReplaceGroup(-954554689)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
