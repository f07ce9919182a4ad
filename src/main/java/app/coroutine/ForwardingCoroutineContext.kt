/*
 * Wraps a CoroutineContext so that lookups, folds, equality and hashing go straight to delegate.
 * plus and minusKey instead hand their combined delegate result to the subclass's newContext,
 * which decides the new wrapper.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * 转发到 [delegate] 的协程上下文, 始终只有一个嵌套层.
 */
@Suppress("EqualsOrHashCode")
abstract class ForwardingCoroutineContext(val delegate: CoroutineContext) : CoroutineContext {
    abstract fun newContext(origin: CoroutineContext, context: CoroutineContext): ForwardingCoroutineContext
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = delegate[key]

    /**
     * Combines with delegate rather than with this wrapper, so the result is rewrapped once and
     * never nested.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        newContext(this, delegate + context)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        newContext(this, delegate.minusKey(key))

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        delegate.fold(initial, operation)

    /**
     * Compares delegate with other directly, so a wrapper equals its own bare delegate.
     */
    override fun equals(other: Any?): Boolean = delegate == other

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = "ForwardingCoroutineContext(delegate=$delegate)"
}
