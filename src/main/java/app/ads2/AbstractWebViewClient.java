/*
 * Supplies the platform objects a WebViewClientCompat subclass needs: a CookieManager,
 * WebResourceResponse instances and an sh0 handler built as si0. The constructor passes null to
 * the parent. All three factories are final, so concrete subclasses inherit them unchanged.
 */
package app.ads2;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.ih0;
import com.google.android.gms.internal.ads.ly1;
import com.google.android.gms.internal.ads.nk_2;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.si0;

import java.io.InputStream;
import java.util.Map;

import q3.AdsInitializer;

import v3.Logger;

public abstract class AbstractWebViewClient extends WebViewClientCompat {
    public AbstractWebViewClient() {
        super(null);
    }

    /**
     * Returns null instead of throwing in two cases: when WebViewManager says to skip cookies, or
     * when CookieManager.getInstance fails. A failure is logged and reported to the ads services,
     * so callers must handle a null manager.
     */
    @Override
    public final CookieManager getCookieManager(Context context) {
        AdsInitializer.getInstance();
        if (WebViewManager.shouldSkipCookieManager()) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            Logger.error("Failed to obtain CookieManager.", th);
            AdsInitializer.getServices().reportException(th, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    /**
     * Passes the status, reason phrase and header map straight into the platform response, with no
     * checks or defaults added.
     */
    @Override
    public final WebResourceResponse createResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map headers, InputStream data) {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, headers, data);
    }

    @Override
    public final sh0 createHandler(ih0 owner, nk_2 flags, boolean useHeader, ly1 delegate) {
        return new si0(owner, flags, useHeader, delegate);
    }
}
