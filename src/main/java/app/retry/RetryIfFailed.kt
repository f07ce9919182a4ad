/*
 * Runs one RetryPolicy attempt, passing resetOnSuccess to onAttempt and returning that flag beside
 * the result.
 */
package app.retry

internal object RetryIfFailed {
    suspend fun RetryPolicy.attemptOnceIfFailed(
        resetOnSuccess: Boolean,
        failureDelayMs: Int,
    ): Pair<RetryResult<Any?>, Boolean> {
        try {
            val result = onAttempt(resetOnSuccess)
            return result to resetOnSuccess
        } catch (e: Throwable) {
            // When resetOnSuccess is true, a failure takes the next backoff delay; otherwise it
            // takes failureDelayMs unchanged.
            val delay = if (resetOnSuccess) {
                Overlay(e, backoffCalculator().nextDelay())
            } else {
                Overlay(e, failureDelayMs)
            }
            return delay to resetOnSuccess
        }
    }
}
