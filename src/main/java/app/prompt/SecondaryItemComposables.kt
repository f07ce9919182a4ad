package app.prompt

import app.media.VerticalSpace
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorIds
import app.res.StringRes

/**
 * UI 打包函数 - 列表项
 */
object SecondaryItemComposables {

    /** secondaryItemContent - 列表项内容 */
    val secondaryItemContent: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace(16.dp)
        Text(
            text = stringResource(StringRes.item_title),
            style = TextStyle(
                color = colorResource(ColorIds.item_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
        VerticalSpace(8.dp)
    }
}
