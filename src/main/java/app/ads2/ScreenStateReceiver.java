/*
 * Tracks whether the screen is in use. USER_PRESENT marks the owner's screen active and SCREEN_OFF
 * marks it inactive, both through WebViewManager.setScreenActive; any other action is ignored.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final WebViewManager owner;

    /**
     * The token argument is not stored.
     */
    public ScreenStateReceiver(WebViewManager owner, ReceiverTokenBase token) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Putting the constant first avoids a NullPointerException when the intent carries no
        // action.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            WebViewManager.setScreenActive(this.owner, true);
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            WebViewManager.setScreenActive(this.owner, false);
        }
    }
}
