/*
 * Closed set of anchor cases: four data-free singletons, one case carrying an index and two
 * carrying a message string.
 */
package app.prompt

sealed interface ScrollAnchor {
    object HiddenAnchor : ScrollAnchor

    object StartAnchor : ScrollAnchor

    class IndexAnchor(val index: Int) : ScrollAnchor

    class LabelAnchor(val message: String) : ScrollAnchor

    class TextAnchor(val message: String) : ScrollAnchor

    object EmptyAnchor : ScrollAnchor

    object UnspecifiedAnchor : ScrollAnchor
}
