/*
 * Receiving side of the settings manager interface. G1 takes a transaction code and the incoming
 * parcel, reads that call's arguments in a fixed order, calls the matching abstract method and
 * writes the result into reply. Subclasses supply the behaviour; the stub only does the
 * marshalling. Every argument order here must match what the sending side writes, or values are
 * read into the wrong fields.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.n10;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.yx;
import com.google.android.gms.internal.ads.zx;

import java.util.List;

import wrapper.ObjectWrapper;

public abstract class MobileAdsSettingManagerStub extends ch_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    /**
     * Codes 1 to 18 each map to one method and return true. Any other code returns false without
     * touching reply. writeNoException is written only after the method returns, so it is never
     * reached if the method throws.
     */
    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        String str;
        switch (code) {
            case 1:
                initialize();
                reply.writeNoException();
                break;
            case 2:
                // Each case that takes arguments reads all of them first and calls dh_2.ۥ۟۟ on the
                // parcel before invoking the method.
                float readFloat = parcel.readFloat();
                dh_2.ۥ۟۟(parcel);
                setFloatSetting(readFloat);
                reply.writeNoException();
                break;
            case 3:
                str = parcel.readString();
                dh_2.ۥ۟۟(parcel);
                applyStringSetting(str);
                reply.writeNoException();
                break;
            case 4:
                // The boolean is decoded by dh_2.ۥۣ۟, the counterpart of the 1 or 0 int that case
                // 8 writes.
                boolean flag = dh_2.ۥۣ۟(parcel);
                dh_2.ۥ۟۟(parcel);
                setFlag(flag);
                reply.writeNoException();
                break;
            case 5:
                // Case 5 reads the wrapper before the string, and case 6 reads them the other way
                // round. Swapping these would misread both values.
                ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(parcel.readStrongBinder());
                str = parcel.readString();
                dh_2.ۥ۟۟(parcel);
                sendWrappedObject(objectWrapper, str);
                reply.writeNoException();
                break;
            case 6:
                str = parcel.readString();
                ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                sendStringWithWrappedObject(str, asInterface);
                reply.writeNoException();
                break;
            case 7:
                float floatSetting = getFloatSetting();
                reply.writeNoException();
                reply.writeFloat(floatSetting);
                break;
            case 8:
                boolean flagSet = isFlagSet();
                reply.writeNoException();
                ClassLoader classLoader = dh_2.ۥ;
                // A boolean goes out as an int: true is written as 1, false as 0.
                reply.writeInt(flagSet ? 1 : 0);
                break;
            case 9:
                String stringSetting = getStringSetting();
                reply.writeNoException();
                reply.writeString(stringSetting);
                break;
            case 10:
                str = parcel.readString();
                dh_2.ۥ۟۟(parcel);
                registerString(str);
                reply.writeNoException();
                break;
            case 11:
                // The raw binder is turned into an o10 by n10.H1 before it is handed on. Case 12
                // does the same for zx with yx.H1.
                o10 service = n10.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                setRemoteService(service);
                reply.writeNoException();
                break;
            case 12:
                zx callback = yx.H1(parcel.readStrongBinder());
                dh_2.ۥ۟۟(parcel);
                setRemoteCallback(callback);
                reply.writeNoException();
                break;
            case 13:
                List statusList = getStatusList();
                reply.writeNoException();
                reply.writeTypedList(statusList);
                break;
            case 14:
                // The settings parcel is rebuilt through AdSizeParcel2.CREATOR via dh_2.ۥ.
                AdSizeParcel2 adSizeParcel2 = (AdSizeParcel2) dh_2.ۥ(parcel, AdSizeParcel2.CREATOR);
                dh_2.ۥ۟۟(parcel);
                setSettingsParcel(adSizeParcel2);
                reply.writeNoException();
                break;
            case 15:
                disable();
                reply.writeNoException();
                break;
            case 16:
                // A null binder yields a null listener. A binder that queryLocalInterface resolves
                // to a local OnAdInspectorClosedListener is used directly; any other binder is
                // wrapped in a proxy.
                OnAdInspectorClosedListener onAdInspectorClosedListener = null;
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (queryLocalInterface instanceof OnAdInspectorClosedListener) {
                        onAdInspectorClosedListener = (OnAdInspectorClosedListener) queryLocalInterface;
                    } else {
                        onAdInspectorClosedListener = new OnAdInspectorClosedListenerProxy(readStrongBinder);
                    }
                }
                dh_2.ۥ۟۟(parcel);
                setOnAdInspectorClosedListener(onAdInspectorClosedListener);
                reply.writeNoException();
                break;
            case 17:
                boolean secondaryFlag = dh_2.ۥۣ۟(parcel);
                dh_2.ۥ۟۟(parcel);
                setSecondaryFlag(secondaryFlag);
                reply.writeNoException();
                break;
            case 18:
                str = parcel.readString();
                dh_2.ۥ۟۟(parcel);
                setStringTag(str);
                reply.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
