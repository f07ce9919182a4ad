/*
 * Turns an (index, item) mapper into a function of the index alone by reading items[index] first.
 */
package app.prompt

class TypedIndexedItemMapper<T>(
    private val mapper: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return mapper(index, items[index])
    }

}
