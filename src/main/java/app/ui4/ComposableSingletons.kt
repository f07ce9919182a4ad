/*
 * Holds shared no-op composable lambdas used as defaults, so CartScaffold receives the same
 * instances on every call.
 */
package app.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// 空的可组合 lambda，用作默认内容
object ComposableSingletons {
    val emptySheetContent: @Composable ColumnScope.() -> Unit = { }

    /**
     * Passed as sheetDragHandle, so no drag handle is drawn.
     */
    val emptyDragHandle: @Composable () -> Unit = { }

    val lambda3: @Composable (PaddingValues) -> Unit = { }

    val lambda4: @Composable ColumnScope.() -> Unit = { }

    val lambda5: @Composable () -> Unit = { }
}
