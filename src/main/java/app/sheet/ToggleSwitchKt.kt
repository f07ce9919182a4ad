/*
 * Draws a two-state switch whose track colour and thumb position animate toward the current value
 * of checked. The caller owns the state: a tap only reports the flipped value through
 * onCheckedChange, and the switch moves once the caller passes that value back in as checked.
 */
package app.sheet

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 切换开关组件实现（Switch）
 * 实现效果：宽36dp高20dp椭圆形切换开关，内部有16*16dp白色圆形滑块，滑块距离轨道2dp
 * 点击开关时，轨道颜色与滑块位置以300ms动画切换：选中时滑块在右侧，未选中时滑块在左侧
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Both animations use the same 300 ms tween, so the colour fade and the thumb slide start and
    // finish together.
    val trackColor by animateColorAsState(
        targetValue = if (checked) Color(0xFF5258F6) else Color(0xFF505056),
        animationSpec = tween(durationMillis = 300)
    )
    // 18dp is the 36dp track width minus the 16dp thumb minus 2dp, so the checked thumb keeps the
    // same 2dp gap on the right that it has on the left.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) 18.dp else 2.dp,
        animationSpec = tween(durationMillis = 300)
    )
    // RoundedCornerShape(50) means 50 percent corners, giving fully round ends on the 20dp height.
    // The remembered interaction source survives recomposition, and a null indication removes the
    // press ripple.
    Box(
        modifier = Modifier
            .size(36.dp, 20.dp)
            .clip(RoundedCornerShape(50))
            .toggleable(
                value = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onValueChange = onCheckedChange
            )
            .background(color = trackColor),
        contentAlignment = Alignment.CenterStart
    ) {
        // The start padding moves the thumb horizontally. CenterStart centres it vertically,
        // leaving (20 − 16) / 2 = 2dp above and below.
        Box(
            modifier = Modifier
                .padding(start = thumbOffset)
                .size(16.dp)
                .clip(CircleShape)
                .background(color = Color.White)
        )
    }
}
