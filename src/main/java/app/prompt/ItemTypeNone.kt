/*
 * Returns null for every index, but reads items[index] first, so an out-of-range index still
 * throws.
 */
package app.prompt

class ItemTypeNone<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
