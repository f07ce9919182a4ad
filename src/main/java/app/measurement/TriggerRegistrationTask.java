/*
 * Registers triggers only when the eligibility checker allows it, and otherwise logs a warning.
 */
package app.measurement;

public final class TriggerRegistrationTask implements Runnable {
    public AnalyticsService2 analytics;

    public TriggerRegistrationTask(AnalyticsService2 analytics) {
        this.analytics = analytics;
    }

    @Override
	public final void run() {
        AnalyticsService2 analytics = this.analytics;
        if (!analytics.getEligibilityChecker().isEligible()) {
            analytics.getLogger().warning().log("registerTrigger called but app not eligible");
            return;
        }
        // Registration runs on a new thread, so run returns without waiting for it.
        new Thread(analytics.getTriggerHelper()::registerTriggers).start();
    }
}
