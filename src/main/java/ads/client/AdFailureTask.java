/*
 * Reads the listener from the adapter's builder and sends it code 1, or skips the call when the
 * builder has no listener; a RemoteException from the call is logged, not rethrown.
 */
package ads.client;

import android.os.RemoteException;

import util.Logger;

/**
 * Notifies the builder's listener that the ad failed to load.
 */
public final class AdFailureTask implements Runnable {

  public final LightweightSdkAdapter adapter;

  public AdFailureTask(LightweightSdkAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    if (AdLoaderStub2.getListener(adapter.stub) != null) {
      try {
        AdLoaderStub2.getListener(adapter.stub).onAdFailedToLoad(1);
      } catch (RemoteException e) {
        Logger.logException("Could not notify onAdFailedToLoad event.", e);
      }
    }
  }
}
