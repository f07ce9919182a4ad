package app.prompt

class NullKeyFunction2(val items: List<String>) : (Int) -> Any? {
    override fun invoke(item: Int): Any? {
        // The item is read from the list, but no content type is given
        items[item]
        // Always null, but an index outside items still throws first.
        return null
    }
}
