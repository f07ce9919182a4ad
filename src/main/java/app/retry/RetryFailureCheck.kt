/*
 * Returns true for any RetryResult that is not a FinalResult instance.
 */
package app.retry

internal object RetryFailureCheck {
    fun RetryResult<Any?>.isNotFinal(): Boolean = this !is FinalResult
}
