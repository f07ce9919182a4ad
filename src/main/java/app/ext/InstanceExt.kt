package app.ext

/**
 * The receiver is unused. This always returns the shared AnalyticsInstance.
 */
internal fun AnalyticsScope.asInstance() = AnalyticsInstance.getInstance()
