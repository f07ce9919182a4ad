/*
 * Calls content with a position and the list element at that position.
 */
package app.prompt

class IndexedItemMapper(
    val content: (Int, Any?) -> Any?,
    val list: List<*>
) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = content(position, list[position])
}
