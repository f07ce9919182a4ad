/*
 * Starts a block with CoroutineStart.UNDISPATCHED, choosing the context from the element that
 * findElement() returns for the current scope.
 */
package app.coroutine

import async.CoroutineBuilders
import async.CoroutineScope
import async.CoroutineStart
import async.CoroutineUtils
import async.Dispatchers
import async.Job

fun CoroutineScope.runUndispatched(block: suspend CoroutineScope.() -> Unit): Job {
    val dispatcher = coroutineContext.findElement()
    // If no element is found, or it is Unconfined, the block launches on Unconfined. Otherwise the
    // scope's context is wrapped in ScopedContext and the element in ScopedElement, so a later
    // context change can deactivate it.
    return if (dispatcher == null || dispatcher == Dispatchers.Unconfined) CoroutineBuilders.launch(
        this,
        Dispatchers.Unconfined,
        CoroutineStart.UNDISPATCHED,
        block
    ) else
        CoroutineBuilders.launch(
            CoroutineUtils.createScope(ScopedContext(coroutineContext)),
            ScopedElement(dispatcher),
            CoroutineStart.UNDISPATCHED,
            block
        )
}
