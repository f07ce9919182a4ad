/*
 * Runnable that sends failure code 1 to the service's listener. It does nothing when no listener
 * is set, and it logs a RemoteException from that call instead of throwing it.
 */
package ads.client;

import android.os.RemoteException;

import util.Logger;

public final class AdFailureReporter implements Runnable {
  public final ListenerStubAdService service;

  public AdFailureReporter(ListenerStubAdService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    if (ListenerStubAdService.getListener(service) != null) {
      try {
        ListenerStubAdService.getListener(service).onAdFailedToLoad(1);
      } catch (RemoteException e) {
        Logger.logException("Could not notify onAdFailedToLoad event.", e);
      }
    }
  }
}
