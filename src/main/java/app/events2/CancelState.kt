/*
 * Pairs an integer type code with a text value named stringRes.
 */
package app.events2

data class CancelState(
    val type: Int,
    val stringRes: String
)
