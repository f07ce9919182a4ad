/*
 * Immutable payment result: a status code, an optional message and an optional CartException.
 */
package app.billing

data class PaymentResponse(
    val code: Int,
    val message: String? = null,
    val e: CartException? = null,
) {
}
