/*
 * Wraps a binder for the correlation-id provider, passing it and its interface descriptor to bh_2,
 * and adds no calls.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.bh_2;

public final class CorrelationIdProviderProxy extends bh_2 implements IInterface {
    public CorrelationIdProviderProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
