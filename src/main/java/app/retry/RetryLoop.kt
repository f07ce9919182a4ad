package app.retry

import kotlin.jvm.internal.Ref

internal object RetryLoop {
    suspend fun RetryPolicy.refreshWithFallback(
        lastValue: Ref.ObjectRef<Any?>,
        lastDelay: Ref.IntRef,
    ) {
        // Only RetryException is caught; other throws from attemptValue propagate and leave both
        // refs unchanged.
        try {
            lastValue.element = attemptValue()
            lastDelay.element = backoffCalculator().nextDelay()
        } catch (e: RetryException) {
            // Falls back to the last value seen before the failure.
            lastDelay.element = fallbackDelay(lastValue.element, true)
        }
    }
}
