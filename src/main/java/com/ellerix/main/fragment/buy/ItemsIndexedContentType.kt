package com.ellerix.main.fragment.buy

// Content type of every item is null.
class ItemsIndexedContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * An index outside items throws before any null is returned.
     */
    override fun invoke(index: Int): Any? {
        return items[index]?.let { return null }
    }
}
