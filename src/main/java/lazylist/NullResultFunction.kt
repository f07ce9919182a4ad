/*
 * A single shared function that ignores its argument and always returns null.
 */
package lazylist

object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(ignored: Any?): Nothing? {
        return null
    }
}
