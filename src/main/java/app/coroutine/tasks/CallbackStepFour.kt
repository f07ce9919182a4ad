/*
 * Delegates straight to the given window's stepOne and adds no logic of its own.
 */
package app.coroutine.tasks

fun CallbackStepFour(window: BaseDialogWindow) {
    window.stepOne()
}
