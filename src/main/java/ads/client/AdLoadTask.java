/*
 * Runnable that starts a controller load on whichever thread runs it, passing the stored context
 * and null.
 */
package ads.client;

import android.content.Context;

public final class AdLoadTask implements Runnable {
  public final AdController controller;
  public final Context context;
  public AdLoadTask(AdController controller, Context context, String adUnitId) {
    this.controller = controller;
    this.context = context;
  }

  @Override
  public final void run() {
    controller.load(context, null);
  }
}
