/*
 * Forwards a bridge message to WebViewManager.handleMessage, together with the context and label
 * given at construction.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.h33;

import q3.AdsInitializer;

import v3.JsBridgeHandler;

public final class LocalHandler implements JsBridgeHandler {
    public final Context context;
    public final String label;

    public LocalHandler(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    /**
     * Always returns true, reporting the message as handled whatever handleMessage does.
     */
    @Override
    public final boolean handle(String message) {
        // Reading a static field forces WebViewManager's class initialization; the value itself is
        // discarded.
        h33 ignored = WebViewManager.sharedInstance;
        AdsInitializer.getInstance();
        WebViewManager.handleMessage(this.context, this.label, message);
        return true;
    }
}
