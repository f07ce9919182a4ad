/*
 * Lets a two-argument block be called with an index only: it passes the index and items[index]; an
 * out-of-range index throws.
 */
package app.prompt

import kotlin.jvm.internal.Lambda

class IndexedItemAdapterThree(
    val block: (index: Int, item: Any?) -> Any?,
    val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return block.invoke(index, items[index])
    }
}
