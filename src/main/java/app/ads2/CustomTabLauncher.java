/*
 * Opens a URI in a Custom Tab when its zza callback runs. It builds a CustomTabsIntent on the
 * session taken from the holder and pins the intent to the package that ya4 returns for the stored
 * context. It then launches the URI and passes the context to the holder as an Activity. The
 * WebViewManager constructor argument is not kept.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.ya4;
import com.google.android.gms.internal.ads.yp;
import com.google.android.gms.internal.ads.zp;

import customtabs.CustomTabsIntent;
import customtabs.CustomTabsSession;

public final class CustomTabLauncher implements yp {
    public final zp holder;
    public final Context context;
    public final Uri uri;

    public CustomTabLauncher(WebViewManager webViewManager, zp holder, Context context, Uri uri) {
        this.holder = holder;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void zza() {
        zp zpVar = this.holder;

        CustomTabsSession customTabsSession = zpVar.ۥ();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(ya4.ۥ(this.context));
        customTabsIntent.launchUrl(this.context, this.uri);
        // The cast throws ClassCastException if the context given at construction is not an
        // Activity. By that point the tab has already been launched.
        Context launchContext = this.context;
        zpVar.ۥ۟ۢ((Activity) launchContext);
    }
}
