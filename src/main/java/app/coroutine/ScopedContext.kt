/*
 * On every plus or minusKey, marks the old ScopedElement inactive when the new context yields a
 * different element.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

class ScopedContext(context: CoroutineContext) : ForwardingCoroutineContext(context) {
    override fun newContext(
        origin: CoroutineContext,
        context: CoroutineContext
    ): ForwardingCoroutineContext {
        val old = origin.findElement()
        val new = context.findElement()
        if (old is ScopedElement && old != new) old.active = false
        return ScopedContext(context)
    }
}
