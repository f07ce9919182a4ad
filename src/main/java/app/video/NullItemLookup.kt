package app.video

/**
 * Reads the item at the given index and always yields null.
 */
public class NullItemLookup(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(offset: Int): Any? {
        // Indexing still runs first, so an out-of-range offset throws instead of returning null.
        val item = items[offset]
        return null
    }
}
