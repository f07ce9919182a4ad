/*
 * Maps an offset to keyOf(offset, items[offset]), and an offset outside items throws from the list
 * read.
 */
package app.video

public class KeyedItemMapper(
    private val keyOf: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(offset: Int): Any {
        val item = items[offset]
        return keyOf(offset, item)
    }
}
