/*
 * Handles one press transition per run. From Idle it waits for a down and sets Pressed, and from
 * Pressed it waits for release or cancel and sets Idle.
 */
package app.tasks

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PressPointerHandler(
    val state: MutableState<PressState>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // 按下时切换为 Pressed，抬起或取消后恢复 Idle
            state.value = if (state.value == PressState.Pressed) {
                waitForUpOrCancellation()
                PressState.Idle
            } else {
                // Passing false also accepts a down that clickable has already consumed.
                awaitFirstDown(false)
                PressState.Pressed
            }
        }
    }
}
