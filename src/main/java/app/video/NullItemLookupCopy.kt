/*
 * Returns null for every offset, after reading items at that offset.
 */
package app.video

public class NullItemLookupCopy(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(offset: Int): Any? {
        val item = items[offset]
        return null
    }
}
