/*
 * Applies the function to the list item at the given index.
 */
package lazylist

class ItemMapper(private val function: (Any?) -> Any?, private val list: List<Any?>) : (Int) -> Any? {
    override fun invoke(key: Int): Any? {
        return function(list[key])
    }
}
