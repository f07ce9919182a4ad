package lazylist

/**
 * Ignores its argument and always returns null, whatever it is passed.
 */
object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
