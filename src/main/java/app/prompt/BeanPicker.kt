/*
 * Builds a motion-range picker panel for a Text2VideoViewModel inside a composer restart group.
 * renderStylePanel reads viewModel.bean and draws only when the bean exists, enableMotionRange()
 * is true and motionRange is non-null; otherwise it just closes the group. When drawing, it emits
 * a column that holds a title text and a LazyRow whose items come from motionRangeRow. Each exit
 * path of renderStylePanel registers a recompose lambda that calls back into renderStylePanel, so
 * an invalidated scope re-evaluates the same checks.
 */
package app.prompt

import androidx.compose.foundation.layout.u6e5u6dfu6e1_2
import app.res.StringRes
import com.ellerix.main.bean.ModelBean
import composable.ComposableLambdas
import font.Dimens
import layout.Arrangements
import layout.ColumnScopeHolder
import layout.StyleLayoutScope
import lazy.ItemScope
import lazy.LazyRows
import material.StyledText
import node.UiNode
import resources.StringResources
import runtime.ChangedFlags
import runtime.Composer
import runtime.ComposerNodeOps
import runtime.ComposerUtils
import text.StyleDrawData
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import unit.Dimensions
import unit.ResourceIds
import widgets.SheetHelper

/**
 * Closes the picker by passing false to setPickerVisible and does nothing else.
 */
fun hidePicker(viewModel: Text2VideoViewModel): Unit {
    viewModel.setPickerVisible(false)
}

/**
 * Restart entry for showStyleOptions, which sets the low bit of changed before ChangedFlags.update
 * and ignores force.
 */
fun restartStyleOptions(viewModel: Text2VideoViewModel, changed: Int, composer: Composer, force: Int): Unit {
    showStyleOptions(viewModel, composer, ChangedFlags.update(changed or 1))
}

// Re-runs renderStylePanel when its restart group is invalidated.
fun retryWithNoBean(viewModel: Text2VideoViewModel, changed: Int, composer: Composer, force: Int): Unit {
    renderStylePanel(viewModel, composer, ChangedFlags.update(changed or 1))
}

/**
 * Same retry path as the no-bean case, registered when the bean has motion range turned off; force
 * is unused.
 */
fun retryWithDisabledMotion(viewModel: Text2VideoViewModel, changed: Int, composer: Composer, force: Int): Unit {
    renderStylePanel(viewModel, composer, ChangedFlags.update(changed or 1))
}

/**
 * Registers one lazy item per string, keyed through itemIdentity and typed by
 * BeanMotionContentType, so an empty list adds no items.
 */
fun motionRangeRow(motionRangeList: List<String>, viewModel: Text2VideoViewModel, lazyRow: ItemScope): Unit {
    val keyFunction: (Int, String) -> Any = { index, item -> itemIdentity(index, item) }
    lazyRow.items(motionRangeList.size, BeanMotionKeys(keyFunction, motionRangeList),
            BeanMotionContentType(motionRangeList),
            ComposableLambdas.composableLambda(-1091073711, true, BeanMotionItem(motionRangeList, viewModel)))
}

/**
 * The index is ignored, so an item's key is its own string; for example, index 1 of listOf("low",
 * "high") keys as "high".
 */
fun itemIdentity(index: Int, item: String): Any {
    return item
}

fun renderStylePanel(viewModel: Text2VideoViewModel, composer: Composer, changed: Int) {
    // Each branch below calls endRestartGroup exactly once to pair with this start.
    val restartComposer = composer.startRestartGroup(-1258768797)
    val bean: ModelBean? = viewModel.bean
    if (bean == null) {
        val scope = restartComposer.endRestartGroup()
        // A null scope leaves nothing to re-register, and control falls off the end of the
        // function without drawing.
        if (scope != null) {
            scope.updateScope { nextComposer, flags -> retryWithNoBean(viewModel, changed, nextComposer, flags) }
            return
        }
    } else if (!bean.enableMotionRange()) {
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer, flags -> retryWithDisabledMotion(viewModel, changed, nextComposer, flags) }
            return
        }
    } else {
        val motionRange = bean.motionRange
        // A bean with motion enabled but no list still shows nothing and retries through
        // retryWithEmptyMotion.
        if (motionRange == null) {
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer, flags -> retryWithEmptyMotion(viewModel, changed, nextComposer, flags) }
                return
            }
        } else {
            // Leading 16 dp gap before the column.
            SheetHelper.showSheet(Dimensions.dp(16), restartComposer, 6)
            val companion = Modifier.Companion
            val fillWidth: Modifier = u6e5u6dfu6e1_2.`ۥ۟ۤ`(companion, 0.0F, 1, null)
            val alignment = StyleLayoutScope.alignmentStart(Arrangements.startCenter(), Alignments.centerVertical(), restartComposer, 0)
            // Despite its name, this holds the composite key hash, which is written into the node
            // below.
            val density = ComposerUtils.compositeKeyHash(restartComposer, 0)
            val positionKey = restartComposer.currentCompositionLocalMap
            val measureModifier = ModifierMaterializer.modifierFill(restartComposer, fillWidth)
            val measureDefault = UiNode.Companion
            // Emits the column node that holds the title and the motion range row.
            val nodeFactory = measureDefault.factory
            if (restartComposer.applier == null) {
                ComposerUtils.invalidApplier()
            }
            // A new node is created only while inserting, and recomposition reuses the existing
            // one; endNode closes this start after the row.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            val nodeComposer = ComposerNodeOps.of(restartComposer)
            ComposerNodeOps.set(nodeComposer, alignment, measureDefault.setMeasurePolicy)
            ComposerNodeOps.set(nodeComposer, positionKey, measureDefault.setCompositionLocalMap)
            val setKeyHash = measureDefault.setCompositeKeyHash
            // The key hash is reapplied only on first insertion or when it differs from the
            // remembered value, which skips redundant writes on recomposition.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != density) {
                nodeComposer.updateRememberedValue(density)
                nodeComposer.apply(density, setKeyHash)
            }
            ComposerNodeOps.set(nodeComposer, measureModifier, measureDefault.setModifier)
            val columnScope = ColumnScopeHolder
            val label = StringResources.getLabel(StringRes.motionRangeTitle, restartComposer, 0)
            val textSize = ResourceIds.getDimen(14)
            val textSize2 = ResourceIds.getDimen(14)
            val dimens = Dimens.default()
            StyledText.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StyleDrawData(0L, textSize, dimens, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, textSize2, null, null, null, 0, 0, null, 16646137, null), restartComposer, 0, 0, 65534)
            // 8 dp gap between the title and the row.
            SheetHelper.showSheet(Dimensions.dp(8), restartComposer, 6)
            // The row's content lambda captures motionRange, which the check above has already
            // shown is non-null.
            LazyRows.LazyRow(u6e5u6dfu6e1_2.`ۥ۟ۤ`(companion, 0.0F, 1, null), null, null, false, null, null,
                    null, false, null, { itemScope -> motionRangeRow(motionRange, viewModel, itemScope) }, restartComposer, 6,
                    510)
            // endNode must come before endRestartGroup so that node and group nesting stay
            // balanced.
            restartComposer.endNode()
            val endScope = restartComposer.endRestartGroup()
            if (endScope != null) {
                // After a full draw, invalidation reruns through renderStylePanelTail, which
                // re-checks the bean from scratch.
                endScope.updateScope { nextComposer, flags -> renderStylePanelTail(viewModel, changed, nextComposer, flags) }
            }
        }
    }
}

/**
 * Retry used when motionRange was null; like the other retries, it sets the low bit of changed and
 * ignores force.
 */
fun retryWithEmptyMotion(viewModel: Text2VideoViewModel, changed: Int, composer: Composer, force: Int): Unit {
    renderStylePanel(viewModel, composer, ChangedFlags.update(changed or 1))
}

fun renderStylePanelTail(viewModel: Text2VideoViewModel, changed: Int, composer: Composer, force: Int): Unit {
    renderStylePanel(viewModel, composer, ChangedFlags.update(changed or 1))
}
