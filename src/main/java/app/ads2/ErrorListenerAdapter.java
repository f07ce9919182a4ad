/*
 * Error listener that passes each request error straight to an mc0 future; UrlFetchRequest uses it
 * so failures reach the future that fetchUrl returned.
 */
package app.ads2;

import com.google.android.gms.internal.ads.mc0;
import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.z7_2;

public final class ErrorListenerAdapter implements u7_2 {
    public final mc0 responseFuture;

    public ErrorListenerAdapter(mc0 responseFuture) {
        this.responseFuture = responseFuture;
    }

    @Override
    public final void ۥ(z7_2 error) {
        this.responseFuture.ۥ۟۠(error);
    }
}
