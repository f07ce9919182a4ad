/*
 * Suspends the caller until the RetryPolicy's awaitRetry returns.
 */
package app.retry

internal object RetryWait {
    suspend fun RetryPolicy.retryWait() {
        awaitRetry()
    }
}
