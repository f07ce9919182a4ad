/*
 * Draws one row of a Compose lazy indexed list of ModelStyleBean items. For each row it takes the
 * item scope, the index, the composer and the caller's change flags. It adds whether the scope and
 * index changed, then either skips the row or draws the bean as a selectable model-style item
 * followed by a ModuleIdMap render, all inside one replace group.
 */
package app.prompt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resource.StringResources
import com.ellerix.main.bean.ModelStyleBean
import kotlin.jvm.internal.Lambda
import app.sheet.ModuleIdMap
import oh.ItemBinder

class ScrollingModelStyleItemBinder(
    val items: List<ModelStyleBean>,
    val viewModel: Text2VideoViewModel
) : Lambda<Unit>(4), ItemBinder {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Merge change flags for the scope and index into the caller's flags
        var dirty = changed
        // When the caller left the scope bits 0x6 unset, the composer is asked: 0x4 means the
        // scope changed, 0x2 means it did not; the index bits 0x30 work the same way with 0x20 and
        // 0x10.
        if ((changed and 0x00000006) == 0) {
            dirty = (if (composer.changed(scope)) 0x00000004 else 0x00000002) or changed
        }
        if ((changed and 0x00000030) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0x00000020 else 0x00000010)
        }
        // Example: a dirty value of 0x92 masks to 0x92, so the row is skipped; a changed index
        // gives 0xA2, which masks to 0x82, so the row runs.
        if (composer.shouldExecute(
                dirty and 0x00000093 != 0x00000092, dirty and
                        0x00000001
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            val item = items[index]
            composer.startReplaceGroup(-720204297)
            // Only the row whose index equals selectedModelStyleIndex() is marked selected, and
            // selecting it calls scrollToItem for this row's index.
            modelStyleItem(
                content = item,
                isSelected = viewModel.selectedModelStyleIndex() == index,
                onItemSelect = ScrollToItemAction(viewModel, index),
                composer = composer,
                changed = 0,
            )
            ModuleIdMap.render(
                id = StringResources.resolve(8),
                composer = composer,
                changed = 0x00000006
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the composer moves past this row's group without running it.
            composer.skipToGroupEnd()
        }
    }
}
