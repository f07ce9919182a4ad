/*
 * Executor that hands every command to the service scheduler's post method, for use wherever an
 * Executor is expected.
 */
package app.measurement;

import java.util.concurrent.Executor;

/** Executor for the analytics service scheduler. */
public final class ServiceExecutor implements Executor {

  public final AnalyticsService service;

  public ServiceExecutor(AnalyticsService service) {
    this.service = service;
  }

  @Override
  public final void execute(Runnable command) {
    this.service.getScheduler().post(command);
  }

}
