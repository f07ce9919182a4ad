/*
 * Returns keyOf(offset, items[offset]) for a given offset, so offset 2 yields keyOf(2, items[2]).
 */
package app.video

public class KeyedItemMapperCopy(
    private val keyOf: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(offset: Int): Any {
        val item = items[offset]
        return keyOf(offset, item)
    }
}
