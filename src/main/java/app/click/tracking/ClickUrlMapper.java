/*
 * A j63 function that keeps the Uri given at construction and returns ClickUtils.mapUri of that
 * Uri and each String input.
 */
package app.click.tracking;

import android.net.Uri;

import com.google.android.gms.internal.ads.j63;

public final class ClickUrlMapper implements j63 {
    public final ClickUtils utils;
    public final Uri uri;

    public ClickUrlMapper(ClickUtils clickUtils, Uri uri) {
        this.utils = clickUtils;
        this.uri = uri;
    }

    @Override
    public final Object apply(Object obj) {
        return ClickUtils.mapUri(this.uri, (String) obj);
    }
}
