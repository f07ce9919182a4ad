/*
 * Unpacks coded IAdLoaderBuilder calls and forwards them to the abstract AdLoaderBuilder methods.
 * For each handled code, G1 reads the arguments in a fixed order, turns binders into listener
 * objects, applies dh_2.ۥ۟۟ to the data parcel, calls the method and writes the no-exception
 * header. Only build writes a result after that header. A code with no case returns false and
 * leaves the reply empty.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import api.callback.BooleanBinderParcelable;
import api.callback.InterfaceBinderParcelable;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.yr;
import com.google.android.gms.internal.ads.yt;

public abstract class AdLoaderBuilderStub extends ch_2 implements AdLoaderBuilder {
    public AdLoaderBuilderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final boolean G1(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Both locals start as null, so a null binder in case 2 or case 7 reaches the setter as
        // null.
        CorrelationIdProviderProxy correlationIdProvider = null;
        AdListener adListener = null;
        switch (i) {
            // The loader is written after the no-exception header, so the reply holds the header
            // first and the loader second.
            case 1:
                AdLoader build = build();
                parcel2.writeNoException();
                dh_2.ۥ۟ۢ(parcel2, build);
                return true;
            case 2:
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // A binder in this process returns its own AdListener from queryLocalInterface
                    // and is used as it is. A remote binder is wrapped in an AdListenerProxy, so
                    // its calls go back out through ۥۦۡ.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    if (queryLocalInterface instanceof AdListener) {
                        adListener = (AdListener) queryLocalInterface;
                    } else {
                        adListener = new AdListenerProxy(readStrongBinder);
                    }
                }
                // Each case that reads arguments runs dh_2.ۥ۟۟ on the data parcel after its last
                // read and before the builder method is called.
                dh_2.ۥ۟۟(parcel);
                setAdListener(adListener);
                parcel2.writeNoException();
                return true;
            case 3:
                // Cases 3, 4, 5, 8, 10 and 14 pass the raw binder straight to an H1 helper,
                // instead of using the null check and queryLocalInterface of cases 2 and 7.
                ht contentAdListener = gt.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                setContentAdListener(contentAdListener);
                parcel2.writeNoException();
                return true;
            case 4:
                lt appInstallAdListener = kt.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                setAppInstallAdListener(appInstallAdListener);
                parcel2.writeNoException();
                return true;
            case 5:
                String templateId = parcel.readString();
                // The two binders are read in this order, template listener before click listener,
                // matching the parameter order of addCustomTemplateAdLoader.
                rt templateAdListener = qt.H1(parcel.readStrongBinder());
                ot clickListener = nt.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                addCustomTemplateAdLoader(templateId, templateAdListener, clickListener);
                parcel2.writeNoException();
                return true;
            case 6:
                // Parcelable arguments, here and in cases 8, 9, 13 and 15, are read through dh_2.ۥ
                // with the type's CREATOR and then cast to that type.
                yr nativeAdOptions = (yr) dh_2.ۥ(parcel, yr.CREATOR);
                dh_2.ۥ۟۟(parcel);
                setNativeAdOptions(nativeAdOptions);
                parcel2.writeNoException();
                return true;
            case 7:
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    // The check tests for the proxy class itself. Any other result, including
                    // null, is wrapped in a new CorrelationIdProviderProxy.
                    if (queryLocalInterface2 instanceof CorrelationIdProviderProxy) {
                        correlationIdProvider = (CorrelationIdProviderProxy) queryLocalInterface2;
                    } else {
                        correlationIdProvider = new CorrelationIdProviderProxy(readStrongBinder2);
                    }
                }
                dh_2.ۥ۟۟(parcel);
                setCorrelationIdProvider(correlationIdProvider);
                parcel2.writeNoException();
                return true;
            case 8:
                vt unifiedNativeAdListener = ut.H1(parcel.readStrongBinder());
                // The listener binder is read before the options parcelable, so a sender must
                // write them in that order.
                NativeAdOptionsParcel options = (NativeAdOptionsParcel) dh_2.ۥ(parcel, NativeAdOptionsParcel.CREATOR);
                dh_2.ۥ۟۟(parcel);
                addUnifiedNativeAdListener(unifiedNativeAdListener, options);
                parcel2.writeNoException();
                return true;
            case 9:
                InterfaceBinderParcelable adSettings = (InterfaceBinderParcelable) dh_2.ۥ(parcel, InterfaceBinderParcelable.CREATOR);
                dh_2.ۥ۟۟(parcel);
                setAdSettings(adSettings);
                parcel2.writeNoException();
                return true;
            case 10:
                yt nativeAdListener = xt.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                setNativeAdListener(nativeAdListener);
                parcel2.writeNoException();
                return true;
            // Code 13 follows 10 with no cases in between, so codes 11 and 12 fall to the default
            // and return false.
            case 13:
                fy requestConfiguration = (fy) dh_2.ۥ(parcel, fy.CREATOR);
                dh_2.ۥ۟۟(parcel);
                setRequestConfiguration(requestConfiguration);
                parcel2.writeNoException();
                return true;
            case 14:
                oy publisherAdListener = ny.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                setPublisherAdListener(publisherAdListener);
                parcel2.writeNoException();
                return true;
            case 15:
                BooleanBinderParcelable videoOptions = (BooleanBinderParcelable) dh_2.ۥ(parcel, BooleanBinderParcelable.CREATOR);
                dh_2.ۥ۟۟(parcel);
                setVideoOptions(videoOptions);
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
