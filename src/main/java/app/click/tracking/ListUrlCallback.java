/*
 * Handles the result of an asynchronous job through the xe3 callback for the w50 listener. On
 * failure it sends the listener an "Internal error" message. On success it records the Uri list in
 * ClickUtils and hands the list to the listener. It then pings each Uri when list pinging is
 * enabled or forceClick is set. RemoteException is logged and not rethrown.
 */
package app.click.tracking;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.w50;
import com.google.android.gms.internal.ads.xe3;

import java.util.List;

import ads.client.AdServices;
import v3.Logger;

public final class ListUrlCallback implements xe3 {
    public final boolean forceClick;
    public final w50 listener;
    public final ClickUtils utils;

    public ListUrlCallback(ClickUtils clickUtils, w50 w50Var, boolean z) {
        this.listener = w50Var;
        this.forceClick = z;
        this.utils = clickUtils;
    }

    @Override // com.google.android.gms.internal.ads.xe3
    public final void zza(Throwable th) {
        try {
            this.listener.ۥ۠ۢ("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            Logger.error("", e);
        }
    }

    @Override // com.google.android.gms.internal.ads.xe3
    public final void ۥ۟۟(Object result) {
        List list2 = (List) result;
        try {
            // Recording comes before the listener call, so the URLs are recorded even if that call
            // throws.
            ClickUtils.recordUrls(this.utils, list2);
            this.listener.ۦ۟ۤ(list2);
            // With forceClick true, the ClickUtils list-ping setting is bypassed.
            if (ClickUtils.isUrlListPingEnabled(this.utils) || this.forceClick) {
                for (Object obj : list2) {
                    // A Uri that passes shouldRewriteUri gets the ClickUtils parameter set to "1"
                    // before the ping; any other Uri is pinged as-is only while bp.m3 is true.
                    if (this.utils.shouldRewriteUri((Uri) obj)) {
                        // Rewrite the URI with the parameter set to "1" before pinging it
                        Uri rewritten = ClickUtils.appendParameter(this.utils, (Uri) obj, ClickUtils.getParameterName(this.utils), "1");
                        ClickUtils.getPinger(this.utils).ping(rewritten.toString(), null);
                    } else if (((Boolean) AdServices.getPrimaryService().get(bp.m3)).booleanValue()) {
                        ClickUtils.getPinger(this.utils).ping(((Uri) obj).toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            Logger.error("", e);
        }
    }
}
