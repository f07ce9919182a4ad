/*
 * Reads list[index] without using it and always returns null; a bad index throws.
 */
package app.prompt

class ListIndexProbe(val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // 只按索引取元素，内容类型为 null
        list[index]
        return null
    }
}
