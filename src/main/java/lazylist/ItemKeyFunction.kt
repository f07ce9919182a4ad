package lazylist

class ItemKeyFunction(private val list: List<Any?>) : (Int) -> Any? {
    /**
     * Out-of-range keys still throw from the lookup before null is returned.
     */
    override fun invoke(key: Int): Any? {
        // The item is still looked up, but items carry no value of their own here
        list[key]
        return null
    }
}
