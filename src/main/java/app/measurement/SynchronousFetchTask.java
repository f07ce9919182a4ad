package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/** Fetches the settings value for the registry's app instance id and wakes waiting threads. */
public final class SynchronousFetchTask implements Runnable {

  public final AtomicReference result;
  public final AnalyticsService service;

  public SynchronousFetchTask(AnalyticsService service, AtomicReference atomicReference) {
    this.result = atomicReference;
    this.service = service;
  }

  @Override
  public final void run() {
    // Holding the reference's monitor is required for notify; waiting threads must synchronize on
    // the same object.
    synchronized (this.result) {
      try {
        this.result.set(this.service.getSettings().fetchValue(this.service.getRegistry().getAppInstanceId()));
      } finally {
        // Placed in finally so a waiting thread is woken even if the fetch throws, leaving the
        // reference unchanged.
        this.result.notify();
      }
    }
  }

}
