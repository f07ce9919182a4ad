/*
 * Runs one RetryPolicy attempt, passing true to onAttempt; a thrown Throwable becomes an Overlay
 * with the next backoff delay.
 */
package app.retry

internal object RetryAttempt {
    suspend fun RetryPolicy.attemptOnce(): Pair<RetryResult<Any?>, Boolean> {
        try {
            val result = onAttempt(true)
            return result to true
        } catch (e: Throwable) {
            return Overlay(e, backoffCalculator().nextDelay()) to true
        }
    }
}
