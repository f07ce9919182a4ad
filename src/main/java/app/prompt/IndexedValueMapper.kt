/*
 * Adapts a two-argument transform into an index-only function by looking up the item at that
 * index.
 */
package app.prompt

class IndexedValueMapper(
    val transform: (Int, String) -> Any,
    val items: List<String>
) : (Int) -> Any {
    override fun invoke(value: Int): Any {
        return transform(value, items[value])
    }
}
