package app.prompt

class NullKeyFunction(val items: List<String>) : (Int) -> Any? {
    override fun invoke(value: Int): Any? {
        // The item is read from the list, but no content type is given
        items[value]
        // Always null, but an index outside items still throws first.
        return null
    }
}
