/*
 * Callable that configures a WebSettings object for a context and then returns Boolean.TRUE. It
 * points the database at the app's "com.google.android.gms.ads.db" path and enables database and
 * DOM storage. It allows pinch zoom without on-screen controls, optionally fixes text zoom at 100
 * percent, and turns off content URL access.
 */
package app.ads2;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.h33;
import com.google.android.gms.internal.ads.so;

import java.util.concurrent.Callable;

import ads.client.AdServices;

public final class SettingsInitializer implements Callable {
    public final WebSettings settings;
    public final Context context;

    public SettingsInitializer(WebSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Object call() {
        h33 ignored = WebViewManager.sharedInstance;
        // getDatabasePath only resolves a location inside the app's database directory; it does
        // not create the file.
        String databasePath = this.context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
        WebSettings webSettings = this.settings;
        webSettings.setDatabasePath(databasePath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Text zoom is forced to 100 percent only when this flag is true, overriding the system
        // font scale. Otherwise the WebView default stays.
        so textZoomKey = bp.ۥۦۨ;
        if (((Boolean) AdServices.getConfig().get(textZoomKey)).booleanValue()) {
            webSettings.setTextZoom(100);
        }
        webSettings.setAllowContentAccess(false);
        // A constant result, so callers learn only that setup finished without throwing.
        return Boolean.TRUE;
    }
}
