/*
 * When run, it calls ۥۡۢ(1) on the stored f90 callback. A null callback is skipped, and a
 * RemoteException is logged, not rethrown.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.f90;

import util.Logger;

/** RemoteCallRunnable calls remote method. */
public final class RemoteCallRunnable implements Runnable {
    public final f90 callback;

    public RemoteCallRunnable(f90 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (callback != null) {
            try {
                callback.ۥۡۢ(1);
            } catch (RemoteException e) {
                Logger.severe("#007 Could not call remote method.", e);
            }
        }
    }
}
