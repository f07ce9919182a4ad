/*
 * Finishes a pending load when results arrive. Under the controller's lock it marks loading as
 * done and loaded as true, copies the queued callbacks and empties the queue. It then builds one
 * status from the results and passes it to each copied callback.
 */
package ads.client;

import com.google.android.gms.internal.ads.yx;

import java.util.ArrayList;
import java.util.List;

import status.LoadStatus;
import status.LoadStatusCallback;

public final class AdCallbackDispatcher extends yx {

  public final AdController controller;
  
  public AdCallbackDispatcher(AdController controller, AdLoaderBase loaderBase) {
    this.controller = controller;
  }

  @Override
  public final void ۦۦۦ(List results) {
    List<LoadStatusCallback> pendingLoadCallbacks;

    // Mark loading as finished and take over the callbacks waiting for the result.
    synchronized (AdController.getLock(controller)) {
      AdController.setLoading(controller, false);
      AdController.setLoaded(controller, true);
      pendingLoadCallbacks = new ArrayList<>(AdController.getPendingCallbacks(controller));
      AdController.getPendingCallbacks(controller).clear();
    }

    // The status is built and the callbacks run only after the lock is released, so a callback
    // that calls back into the controller runs without holding that lock.
    LoadStatus callback = AdController.toLoadStatus(results);
    int pendingSize = pendingLoadCallbacks.size();
    for (int i = 0; i < pendingSize; i++) {
      pendingLoadCallbacks.get(i).onComplete(callback);
    }
  }
}
