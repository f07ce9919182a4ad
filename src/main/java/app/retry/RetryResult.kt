package app.retry

internal object RetryOutcomeAttempt {
    suspend fun RetryPolicy.attemptWithResult(
        resetOnSuccess: Boolean,
        failureDelayMs: Int,
    ): RetryOutcome {
        val value = attemptValue()
        // The delay is chosen after attemptValue returns, so a throw there never advances the
        // backoff calculator.
        val delay = if (resetOnSuccess) {
            backoffCalculator().nextDelay()
        } else {
            failureDelayMs
        }
        // The second argument is the value's hash code, 0 for null.
        return RetryOutcome(value, value?.hashCode() ?: 0, delay)
    }
}
