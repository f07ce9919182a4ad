/*
 * Wraps Material3 BottomSheetScaffold for a see-through cart sheet. The sheet container, the
 * scaffold background and the content colors are all transparent, and the drag handle is replaced
 * by an empty composable from ComposableSingletons. The caller owns and supplies the scaffold
 * state. peekHeight goes straight into the scaffold as dp.
 */
package app.ui4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.media.Logger
import app.tasks.pxToDp

/**
 * @param peekHeight 设置展开前底部抽屉的高度，默认 480
 * @param expanded 是否允许手势拖动底部抽屉
 * @param content 底部抽屉内的内容布局
 * @param context 页面主体内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartScaffold(
    scaffoldState: BottomSheetScaffoldState,
    peekHeight: Int = 480,
    expanded: Boolean,
    content: @Composable (ColumnScope.() -> Unit) = ComposableSingletons.emptySheetContent,
    context: @Composable (PaddingValues) -> Unit,
) {
    // Logs peekHeight next to its pxToDp conversion; this line has no effect on layout.
    Logger.debug("手机总高度  partiallyExpandeHeight = $peekHeight ,手机dp = ${pxToDp(peekHeight)}")
    // expanded only switches swipe gestures on or off, so code can still expand or collapse the
    // sheet through scaffoldState.
    BottomSheetScaffold(
        sheetContent = content,
        scaffoldState = scaffoldState,
        sheetPeekHeight = peekHeight.dp,
        sheetContainerColor = Color.Transparent,
        sheetDragHandle = ComposableSingletons.emptyDragHandle,
        sheetSwipeEnabled = expanded,
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        content = context,
    )
}
