/*
 * Callable that runs WebViewManager.fetchUri for the stored URI. This lets the fetch be submitted
 * to an executor, and its result is returned unchanged.
 */
package app.ads2;

import android.net.Uri;

import com.google.android.gms.internal.ads.h33;

import java.util.concurrent.Callable;

import q3.AdsInitializer;

public final class UriFetchTask implements Callable {
    public final Uri uri;

    public UriFetchTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        h33 ignored = WebViewManager.sharedInstance;
        AdsInitializer.getInstance();
        return WebViewManager.fetchUri(this.uri);
    }
}
