/*
 * Broadcast receiver that loads configuration through ConfigLoader and then hands the context to
 * BroadcastHelper. Both constructor arguments are ignored.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import v3.ConfigLoader;

public final class LaunchReceiver extends BroadcastReceiver {

    public LaunchReceiver(WebViewManager webViewManager, ReceiverBase rb) {
    }

    /**
     * The intent is never inspected, so every delivered action triggers the same work.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        ConfigLoader.load();
        BroadcastHelper.handleBroadcast(context);
    }
}
