package app.util

object ListUtils {

    /** The item at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getItemOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    /** A new list holding the same items. */
    @JvmStatic
    fun <T> copy(list: List<T>): ArrayList<T> = ArrayList(list)

    /** The same list with its items in random order. */
    @JvmStatic
    fun <T> shuffle(list: ArrayList<T>): ArrayList<T> {
        list.shuffle()
        return list
    }

    @JvmStatic
    fun <T> containsItem(array: Array<T>?, item: T?): Boolean = array?.contains(item) ?: false
}
