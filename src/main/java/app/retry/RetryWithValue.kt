/*
 * Applies a suspending transform to a RetryOutcome's result and returns what the transform yields.
 */
package app.retry

internal object RetryWithValue {
    suspend fun <T> runWithResultValue(
        transform: suspend (Any?) -> T,
        outcome: RetryOutcome,
    ): T {
        return transform(outcome.result)
    }
}
