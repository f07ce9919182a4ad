/*
 * Reads items[index], so an out-of-range index throws, then always returns null.
 */
package app.prompt

import kotlin.jvm.internal.Lambda

class ItemTypeLookupThree(val items: List<Any?>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
