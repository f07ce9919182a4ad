/*
 * Starts frame observation and frame-driven toolbar resets as two sibling coroutines in the
 * caller's scope.
 */
package app.contextmenu.text

import app.coroutine.tasks.TaskLauncher
import input.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import toolbar.ToolbarHandle

suspend fun observeAll(
    scope: CoroutineScope,
    pointer: PointerInputScope,
    source: FrameSource,
    handle: ToolbarHandle
) {
    // UNDISPATCHED runs each body at once until its first suspension, so both start before
    // observeAll returns, which awaits neither.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        FrameObserver.observe(pointer, source)
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        TaskLauncher.collect(pointer, onFrame = { handle.reset() })
    }
}
