/*
 * Receives coded calls under the IAdClickListener descriptor and turns code 1 into onAdClicked,
 * which subclasses implement.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;

public abstract class AdClickListenerStub extends ch_2 implements AdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    public final boolean G1(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false and writes nothing to the reply.
        if (i != 1) {
            return false;
        }
        onAdClicked();
        parcel2.writeNoException();
        return true;
    }
}
