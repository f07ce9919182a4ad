/*
 * Client side of a Binder interface: each call writes its arguments into a Parcel in a fixed order
 * and sends it under a transaction code that MeasurementServiceStub dispatches on. The IBinder
 * given to the constructor is passed to the superclass together with the interface descriptor.
 * Void methods hand the request to ۥۦۡ and read no reply. Methods that return a value take the
 * reply Parcel from ۥۥۡ, decode the result, then recycle the reply. For each code, the write order
 * here must equal the read order in the stub's matching case.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.u6e5u6e3u6e2_2;
import com.google.android.gms.internal.measurement.u6e5u6e3u6e4_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends u6e5u6e3u6e2_2 implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string is the same one MeasurementServiceStub passes to its superclass,
        // so both ends name the same interface.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void storeEvent(ConditionalUserProperty conditionalUserProperty, AppInfo appInfo) {
        // Code 12 sends a ConditionalUserProperty and then an AppInfo, the order stub case 12
        // reads them; nothing is read back.
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, conditionalUserProperty);
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(12, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void storeUserProperty(EventParcel eventParcel, AppInfo appInfo) {
        // Code 1 carries an EventParcel followed by an AppInfo, matching stub case 1.
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, eventParcel);
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(1, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List queryUserPropertiesByName(String str, String str2, boolean z, AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        parcel.writeString(str);
        parcel.writeString(str2);
        // The boolean goes third, after both strings and before the AppInfo, which is exactly
        // where stub case 14 reads it.
        u6e5u6e3u6e4_2.ۥ۟ۡ(parcel, z);
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        Parcel reply = ۥۥۡ(14, parcel);
        // A list the stub wrote as null with writeTypedList comes back as null here, and an empty
        // list comes back as an empty ArrayList, so callers may see either.
        ArrayList arrayListCreateTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        // The list is built before recycling because a recycled Parcel must not be read again.
        reply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getUserProperties(AppInfo appInfo, boolean z) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        u6e5u6e3u6e4_2.ۥ۟ۡ(parcel, z);
        // Code 7 sends AppInfo first and the boolean second, the reverse of the placement used by
        // code 14.
        Parcel reply = ۥۥۡ(7, parcel);
        ArrayList arrayListCreateTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void storeConditionalUserProperty(UserAttribute userAttribute, AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, userAttribute);
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(2, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final AppInstanceId getAppInstanceId(AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        Parcel reply = ۥۥۡ(21, parcel);
        // The single AppInstanceId is decoded with its CREATOR; stub case 21 writes it with ۥۣ۟,
        // and the two helpers must stay paired.
        AppInstanceId appInstanceId = (AppInstanceId) u6e5u6e3u6e4_2.ۥ(reply, AppInstanceId.CREATOR);
        reply.recycle();
        return appInstanceId;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getConditionalUserProperties(String str, String str2, String str3, boolean z) {
        Parcel parcel = ۥۤ();
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        u6e5u6e3u6e4_2.ۥ۟ۡ(parcel, z);
        Parcel reply = ۥۥۡ(15, parcel);
        ArrayList arrayListCreateTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getSessionEvents(AppInfo appInfo, Bundle bundle) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        // AppInfo is written before the Bundle here, the reverse of setDefaultEventParameters,
        // because code 24 on the stub reads them in this order.
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, bundle);
        Parcel reply = ۥۥۡ(24, parcel);
        // Code 24 is the only call whose reply is decoded as BundleRecord entries rather than
        // UserAttribute or ConditionalUserProperty.
        ArrayList arrayListCreateTypedArrayList = reply.createTypedArrayList(BundleRecord.CREATOR);
        reply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void refreshAppInfo(AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(6, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void logEventWithTimestamp(long j, String str, String str2, String str3) {
        Parcel parcel = ۥۤ();
        // The timestamp is written before the three strings; stub case 10 reads the long first, so
        // moving it would shift every string.
        parcel.writeLong(j);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ۥۦۡ(10, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List getConditionalUserPropertiesRaw(String str, String str2, String str3) {
        Parcel parcel = ۥۤ();
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel reply = ۥۥۡ(17, parcel);
        // Codes 16 and 17 both decode ConditionalUserProperty lists, while codes 7, 14 and 15
        // decode UserAttribute lists.
        ArrayList arrayListCreateTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void syncAppInfo(AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(20, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final byte[] serializeEvent(EventParcel eventParcel, String str) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, eventParcel);
        parcel.writeString(str);
        Parcel reply = ۥۥۡ(9, parcel);
        // createByteArray yields null when the stub wrote a null array, so the result may be null.
        byte[] bArrayCreateByteArray = reply.createByteArray();
        reply.recycle();
        return bArrayCreateByteArray;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void clearConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, conditionalUserProperty);
        ۥۦۡ(13, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final List queryConditionalUserProperties(String str, String str2, AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        parcel.writeString(str);
        parcel.writeString(str2);
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        Parcel reply = ۥۥۡ(16, parcel);
        ArrayList arrayListCreateTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return arrayListCreateTypedArrayList;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void disconnectSession(AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(18, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void submitAppInfo(AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(4, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void storeEventBundle(EventParcel eventParcel, String str, String str2) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, eventParcel);
        parcel.writeString(str);
        parcel.writeString(str2);
        ۥۦۡ(5, parcel);
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final String getAppIdForInfo(AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        Parcel reply = ۥۥۡ(11, parcel);
        // readString returns null if the stub wrote a null string for this AppInfo.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override // app.measurement.MeasurementServiceInterface
    public final void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) {
        Parcel parcel = ۥۤ();
        // Code 19 writes the Bundle before the AppInfo, matching stub case 19; getSessionEvents
        // uses the opposite order for code 24.
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, bundle);
        u6e5u6e3u6e4_2.ۥ۟۠(parcel, appInfo);
        ۥۦۡ(19, parcel);
    }
}
