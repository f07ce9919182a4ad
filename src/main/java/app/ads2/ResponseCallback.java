/*
 * Future that is also a response listener; each delivered response, including null from
 * UrlErrorLogger, goes to the inherited ۥ۟۟.
 */
package app.ads2;

import com.google.android.gms.internal.ads.mc0;
import com.google.android.gms.internal.ads.v7_2;

public final class ResponseCallback extends mc0 implements v7_2 {

    public ResponseCallback(AbstractCallback callback) {
    }

    @Override
    public final void ۥ۟(Object response) {
        super.ۥ۟۟(response);
    }

}
