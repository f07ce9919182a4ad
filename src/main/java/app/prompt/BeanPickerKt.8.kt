/*
 * Renders the model style picker and adds model mode chips to a lazy list, both driven by the view
 * model's modelBean. modelStyleSection is a restartable composable. It opens a restart group and
 * emits a column with a title and a horizontal lazy row of style cards only when the bean, its
 * style list and enableStyle() allow it. It then closes the group and registers itself to be
 * re-run with the same view model. modelModeItems is not composed itself: it adds a header item
 * and one chip item per mode to a ListScope built by its caller, keyed by the mode string and
 * reading and writing selection on the view model.
 */
package app.prompt

import androidx.compose.foundation.layout.u6e5u6dfu6e1_2
import com.ellerix.main.bean.ModelStyleBean
import app.res.StringIds
import app.sheet.Spacers
import oh.Lambda4
import uifont.FontWeights
import uigraphics.Colors
import uilambda.ComposableLambdas
import uilayout.Arrangements
import uilayout.ColumnPolicies
import uilayout.ColumnScopeHolder
import uilazy.ItemScope
import uilazy.LazyRows
import uilazy.ListScope
import uimodifier.Alignments
import uimodifier.ModifierMaterializer
import uimodifier.UiModifier
import uinode.UiNode
import uiresource.ResourceTexts
import uiruntime.ChangedFlags
import uiruntime.ComposerSupport
import uiruntime.NodeUpdater
import uiruntime.TraceSupport
import uiruntime.UiComposer
import uitext.TextViews
import uitextstyle.TextStyleSpec
import uiunit.DpValues
import uiunit.SpValues

/**
 * changed carries the caller's change flags; every registered re-run passes changed with bit 1
 * set, through ChangedFlags.update.
 */
private fun modelStyleSection(viewModel: ModelViewModel, composer: UiComposer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-144935133)
    val bean = viewModel.modelBean
    // With no bean there is nothing to draw. The group is closed at once to balance
    // startRestartGroup, and when a scope comes back the function registers itself, so a later
    // recomposition repeats this check.
    if (bean == null) {
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { nextComposer: UiComposer, _: Int ->
                modelStyleSection(viewModel, nextComposer, ChangedFlags.update(changed or 1))
            }
            return
        }
    } else {
        // A present bean with a null style list takes the same early exit as a missing bean.
        val styles = bean.style
        if (styles == null) {
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: UiComposer, _: Int ->
                    modelStyleSection(viewModel, nextComposer, ChangedFlags.update(changed or 1))
                }
                return
            }
        } else {
            // When enableStyle() is false nothing is emitted, but the restart group is still
            // closed below, so start and end stay balanced.
            if (bean.enableStyle()) {
                // A 16dp gap sits above the section, and an 8dp gap separates the title from the
                // row further down.
                Spacers.space(DpValues.dp(16), restartComposer, 6)
                val modifierCompanion = UiModifier.Companion
                val columnModifier = u6e5u6dfu6e1_2.`ۥ۟ۤ`(modifierCompanion, 0.0f, 1, null)
                // Children stack from the top and are aligned to the start edge.
                val measurePolicy = ColumnPolicies.measurePolicy(
                    Arrangements.top(),
                    Alignments.start(), restartComposer, 0
                )
                // The key hash, composition locals and materialized modifier are gathered before
                // the node is opened, so the updater can write them onto it.
                val keyHash = ComposerSupport.currentKeyHash(restartComposer, 0)
                val locals = restartComposer.getCurrentLocals()
                val materialized = ModifierMaterializer.materialize(restartComposer, columnModifier)
                val nodeFactory = UiNode.Companion
                val constructor = nodeFactory.nodeConstructor()
                // A missing applier is reported through invalidApplier before any node is created
                // or reused.
                if (restartComposer.getApplier() == null) {
                    ComposerSupport.invalidApplier()
                }
                restartComposer.startReusableNode()
                // On first composition a new node is built from the constructor. On later passes
                // the existing node is reused, and the setters below only refresh its properties.
                if (restartComposer.isInserting()) {
                    restartComposer.createNode(constructor)
                } else {
                    restartComposer.useNode()
                }
                val updater = NodeUpdater.of(restartComposer)
                NodeUpdater.set(updater, measurePolicy, nodeFactory.measurePolicySetter())
                NodeUpdater.set(updater, locals, nodeFactory.localsSetter())
                val keyHashSetter = nodeFactory.keyHashSetter()
                // The key hash is only pushed to the node when inserting or when it changed
                if (updater.isInserting() || updater.rememberedValue() != keyHash) {
                    updater.updateRememberedValue(keyHash)
                    updater.applyToNode(keyHash, keyHashSetter)
                }
                NodeUpdater.set(updater, materialized, nodeFactory.modifierSetter())
                val columnScope = ColumnScopeHolder
                val title = ResourceTexts.text(StringIds.modelStyleTitle, restartComposer, 0)
                val fontSize = SpValues.sp(14)
                val fontWeight = FontWeights.titleWeight()
                val lineHeight = SpValues.sp(24)
                val color = Colors.fromArgb(4278325024L)
                // The title uses 14sp text at titleWeight with a 24sp line height; the runs of
                // nulls and zeros leave every other text and style parameter unset.
                TextViews.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec(
                        color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L,
                        null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646136, null
                    ), restartComposer, 0, 0,
                    65534
                )
                Spacers.space(DpValues.dp(8), restartComposer, 6)
                // The lazy row runs its builder lambda itself, not here, so the lambda captures
                // styles and viewModel for when items are built.
                LazyRows.row(
                    u6e5u6dfu6e1_2.`ۥ۟ۤ`(modifierCompanion, 0.0f, 1, null), null, null, false, null,
                    null, null, false, null, { listScope: ListScope ->
                        val keyOf = { _: Int, item: ModelStyleBean -> item.imageUrl }
                        // There is one item per style, keyed by the style's imageUrl, so item
                        // identity relies on those URLs being distinct across styles.
                        listScope.items(
                            styles.size,
                            { index: Int -> keyOf(index, styles[index]) },
                            // Content type: the item is read, no type is given
                            { index: Int -> styles[index]; null },
                            ComposableLambdas.create(-1091073711, true, object : Lambda4 {
                                override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
                                    invoke(o as ItemScope, (o1 as Number).toInt(), o2 as UiComposer, (o3 as Number).toInt())
                                    return Unit
                                }

                                fun invoke(itemScope: ItemScope, index: Int, itemComposer: UiComposer, itemChanged: Int) {
                                    // Dirty bits are built here. If the caller set no flag in the
                                    // scope bits (mask 6), 4 marks a changed itemScope and 2 an
                                    // unchanged one. The index is handled the same way with 32 and
                                    // 16.
                                    var dirty = if ((itemChanged and 6) == 0) {
                                        (if (itemComposer.changed(itemScope)) 4 else 2) or itemChanged
                                    } else {
                                        itemChanged
                                    }
                                    if ((itemChanged and 0x30) == 0) {
                                        dirty = dirty or if (itemComposer.changedInt(index)) 32 else 16
                                    }
                                    // For example, itemChanged 0 with scope and index unchanged
                                    // gives dirty 2 or 16 = 18, and 18 and 0x93 = 18. That differs
                                    // from 146, so the first argument is true. Content runs only
                                    // if shouldExecute agrees.
                                    if (itemComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                                        if (TraceSupport.isTraceInProgress()) {
                                            TraceSupport.traceEventStart(
                                                -1091073711, dirty, -1,
                                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                                            )
                                        }
                                        // The style is read by position from the captured list,
                                        // and index stays below styles.size, the count given to
                                        // items.
                                        val item = styles[index]
                                        ModelStyleCards.styleCard(item, viewModel, itemComposer, 0)
                                        if (TraceSupport.isTraceInProgress()) {
                                            TraceSupport.traceEventEnd()
                                        }
                                        return
                                    }
                                    // When skipped, the composer jumps past this item's group and
                                    // keeps its earlier output.
                                    itemComposer.skipToGroupEnd()
                                }
                            })
                        )
                        Unit
                    }, restartComposer, 6,
                    510
                )
                // This closes the column node opened by startReusableNode, and it is reached only
                // on the enableStyle path where that node was started.
                restartComposer.endNode()
            }
            // This is reached whether or not enableStyle() held, and it registers the same self
            // re-run as the early exits.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { nextComposer: UiComposer, _: Int ->
                    modelStyleSection(viewModel, nextComposer, ChangedFlags.update(changed or 1))
                }
            }
        }
    }
}

/**
 * This must run inside a lazy list builder. It adds nothing when the bean is null, modelMode is
 * null or enableModelMode() is false.
 */
private fun modelModeItems(listScope: ListScope, viewModel: ModelViewModel) {
    val bean = viewModel.modelBean
    if (bean != null) {
        val modes = bean.modelMode
        if (modes != null && bean.enableModelMode()) {
            // The single header item comes from ModelPanelSingletons.modeHeader() and is added
            // only when the mode items are.
            ListScope.itemDefault(listScope, null, null, ModelPanelSingletons.modeHeader(), 3, null)
            // Modes are keyed by their own string, so two equal mode names would share a key.
            val keyOf = { _: Int, mode: String -> mode }
            listScope.items(
                modes.size,
                { index: Int -> keyOf(index, modes[index]) },
                // Content type: the item is read, no type is given
                { index: Int -> modes[index]; null },
                ComposableLambdas.create(-1091073711, true, object : Lambda4 {
                    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
                        invoke(o as ItemScope, (o1 as Number).toInt(), o2 as UiComposer, (o3 as Number).toInt())
                        return Unit
                    }

                    fun invoke(itemScope: ItemScope, index: Int, itemComposer: UiComposer, itemChanged: Int) {
                        var dirty = if ((itemChanged and 6) == 0) {
                            (if (itemComposer.changed(itemScope)) 4 else 2) or itemChanged
                        } else {
                            itemChanged
                        }
                        if ((itemChanged and 0x30) == 0) {
                            dirty = dirty or if (itemComposer.changedInt(index)) 32 else 16
                        }
                        // This is the same dirty and skip check as the style items use.
                        if (itemComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                            if (TraceSupport.isTraceInProgress()) {
                                TraceSupport.traceEventStart(
                                    -1091073711, dirty, -1,
                                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                                )
                            }
                            // Selection is positional: with selectedModeIndex 1, only the second
                            // mode's chip is selected, and clicking a chip calls selectModelMode
                            // with that chip's index.
                            val mode = modes[index]
                            // The chip and its trailing spacer share one replace group, which
                            // endReplaceGroup closes before tracing ends.
                            itemComposer.startReplaceGroup(-1797566402)
                            ModelModeChips.modeChip(
                                mode, viewModel.selectedModeIndex == index,
                                { viewModel.selectModelMode(index) }, itemComposer, 0
                            )
                            // The 12dp gap follows every chip, including the last.
                            Spacers.space(DpValues.dp(12), itemComposer, 6)
                            itemComposer.endReplaceGroup()
                            if (TraceSupport.isTraceInProgress()) {
                                TraceSupport.traceEventEnd()
                            }
                            return
                        }
                        // When skipped, this item keeps the chip and spacer it composed before.
                        itemComposer.skipToGroupEnd()
                    }
                })
            )
        }
    }
}
