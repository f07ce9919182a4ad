/*
 * Two remote queries: an adapter creator and a lite SDK version parcel.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.o10;

public interface LiteSdkInfo extends IInterface {
    o10 getAdapterCreator();

    AdSizeParcel getLiteSdkVersion();
}
