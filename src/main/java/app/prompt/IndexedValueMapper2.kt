/*
 * Wraps a transform so callers pass only an index and receive the transform applied to that index
 * and its item.
 */
package app.prompt

class IndexedValueMapper2(
    val transform: (Int, String) -> Any,
    val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return transform(index, items[index])
    }
}
