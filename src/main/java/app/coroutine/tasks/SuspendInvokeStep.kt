/*
 * Reads a value from the source, wraps it with TaskArgs.of, and passes it to the inflater along
 * with the window.
 */
package app.coroutine.tasks

import app.coroutine.args.TaskArgs
import app.coroutine.sources.TaskSource
import oh.BindingInflater

suspend fun SuspendInvokeStep(
    window: BaseDialogWindow,
    inflater: BindingInflater,
    source: TaskSource
) {
    // The source is read once, before the inflater is invoked.
    val args = TaskArgs.of(source.get())
    inflater.invoke(window, args)
}
