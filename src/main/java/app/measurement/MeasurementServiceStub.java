/*
 * Server-side counterpart of MeasurementServiceProxy: a subclass supplies the
 * MeasurementServiceInterface methods, and the dispatch override turns each incoming transaction
 * into one of those calls. For a known code the request Parcel is read in the order the proxy
 * wrote it, ۥ۟ۢ is called on it, the implementation runs, and the reply gets the no-exception
 * header followed by any result. The superclass receives the same descriptor string the proxy
 * uses. Codes 3, 8, 22 and 23 have no case, nor does any code above 24.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.u6e5u6e3u6e4_2;
import com.google.android.gms.internal.measurement.u6e5u6e3u6e5_2;

import java.util.List;

public abstract class MeasurementServiceStub extends u6e5u6e3u6e5_2 implements MeasurementServiceInterface {
    public MeasurementServiceStub() {
        // Must equal the descriptor the proxy passes, or the two ends do not describe the same
        // interface.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    // Dispatches incoming transactions by code; returns false for unknown codes.
    @Override
    public final boolean ۥۤ(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Each case number is a transaction code the proxy sends; adding a method means adding a
        // case here and a proxy method using the same code and argument order.
        switch (i) {
            case 1:
                // Reads follow the proxy's write order for code 1; decoding AppInfo first would
                // hand the wrong bytes to each CREATOR.
                EventParcel eventParcel = (EventParcel) u6e5u6e3u6e4_2.ۥ(parcel, EventParcel.CREATOR);
                AppInfo appInfo = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                // Every case calls this after its last argument is read and before the
                // implementation runs, so new cases should keep that position.
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                storeUserProperty(eventParcel, appInfo);
                // The no-exception header goes into the reply before any result; void methods such
                // as this one add nothing after it.
                parcel2.writeNoException();
                return true;
            case 2:
                UserAttribute userAttribute = (UserAttribute) u6e5u6e3u6e4_2.ۥ(parcel, UserAttribute.CREATOR);
                AppInfo appInfo2 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                storeConditionalUserProperty(userAttribute, appInfo2);
                parcel2.writeNoException();
                return true;
            case 4:
                AppInfo appInfo3 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                submitAppInfo(appInfo3);
                parcel2.writeNoException();
                return true;
            case 5:
                EventParcel eventParcel2 = (EventParcel) u6e5u6e3u6e4_2.ۥ(parcel, EventParcel.CREATOR);
                String strReadString = parcel.readString();
                String strReadString2 = parcel.readString();
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                storeEventBundle(eventParcel2, strReadString, strReadString2);
                parcel2.writeNoException();
                return true;
            case 6:
                AppInfo appInfo4 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                refreshAppInfo(appInfo4);
                parcel2.writeNoException();
                return true;
            case 7:
                AppInfo appInfo5 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                // The boolean follows the AppInfo here, matching proxy getUserProperties, which
                // writes AppInfo then the flag.
                boolean z = u6e5u6e3u6e4_2.ۥ۟ۤ(parcel);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                List userProperties = getUserProperties(appInfo5, z);
                parcel2.writeNoException();
                // writeTypedList records the element count first, or a null marker for a null
                // list, which the proxy's createTypedArrayList turns back into null.
                parcel2.writeTypedList(userProperties);
                return true;
            case 9:
                EventParcel eventParcel3 = (EventParcel) u6e5u6e3u6e4_2.ۥ(parcel, EventParcel.CREATOR);
                String strReadString3 = parcel.readString();
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                byte[] bArray = serializeEvent(eventParcel3, strReadString3);
                parcel2.writeNoException();
                // A null array from serializeEvent is written as a null marker and arrives at the
                // proxy as null.
                parcel2.writeByteArray(bArray);
                return true;
            case 10:
                // The long comes first, as the proxy writes the timestamp before the three strings
                // for code 10.
                long j = parcel.readLong();
                String strReadString4 = parcel.readString();
                String strReadString5 = parcel.readString();
                String strReadString6 = parcel.readString();
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                logEventWithTimestamp(j, strReadString4, strReadString5, strReadString6);
                parcel2.writeNoException();
                return true;
            case 11:
                AppInfo appInfo6 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                String appIdForInfo = getAppIdForInfo(appInfo6);
                parcel2.writeNoException();
                // The string result follows the no-exception header; the proxy reads it with
                // readString.
                parcel2.writeString(appIdForInfo);
                return true;
            case 12:
                ConditionalUserProperty conditionalUserProperty = (ConditionalUserProperty) u6e5u6e3u6e4_2.ۥ(parcel, ConditionalUserProperty.CREATOR);
                AppInfo appInfo7 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                storeEvent(conditionalUserProperty, appInfo7);
                parcel2.writeNoException();
                return true;
            case 13:
                ConditionalUserProperty conditionalUserProperty2 = (ConditionalUserProperty) u6e5u6e3u6e4_2.ۥ(parcel, ConditionalUserProperty.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                clearConditionalUserProperty(conditionalUserProperty2);
                parcel2.writeNoException();
                return true;
            case 14:
                String strReadString7 = parcel.readString();
                String strReadString8 = parcel.readString();
                // For code 14 the boolean sits between the two strings and the AppInfo, matching
                // queryUserPropertiesByName on the proxy.
                boolean z2 = u6e5u6e3u6e4_2.ۥ۟ۤ(parcel);
                AppInfo appInfo8 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                List listQueryUserPropertiesByName = queryUserPropertiesByName(strReadString7, strReadString8, z2, appInfo8);
                parcel2.writeNoException();
                parcel2.writeTypedList(listQueryUserPropertiesByName);
                return true;
            case 15:
                String strReadString9 = parcel.readString();
                String strReadString10 = parcel.readString();
                String strReadString11 = parcel.readString();
                // Code 15 has three strings and then the flag, with no AppInfo, unlike code 14.
                boolean z3 = u6e5u6e3u6e4_2.ۥ۟ۤ(parcel);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                List conditionalUserProperties = getConditionalUserProperties(strReadString9, strReadString10, strReadString11, z3);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserProperties);
                return true;
            case 16:
                String strReadString12 = parcel.readString();
                String strReadString13 = parcel.readString();
                AppInfo appInfo9 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                List listQueryConditionalUserProperties = queryConditionalUserProperties(strReadString12, strReadString13, appInfo9);
                parcel2.writeNoException();
                parcel2.writeTypedList(listQueryConditionalUserProperties);
                return true;
            case 17:
                String strReadString14 = parcel.readString();
                String strReadString15 = parcel.readString();
                String strReadString16 = parcel.readString();
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                List conditionalUserPropertiesRaw = getConditionalUserPropertiesRaw(strReadString14, strReadString15, strReadString16);
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserPropertiesRaw);
                return true;
            case 18:
                AppInfo appInfo10 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                disconnectSession(appInfo10);
                parcel2.writeNoException();
                return true;
            case 19:
                // Code 19 reads the Bundle first and the AppInfo second, while code 24 below reads
                // them the other way round; each must follow its own proxy method.
                Bundle bundle = (Bundle) u6e5u6e3u6e4_2.ۥ(parcel, Bundle.CREATOR);
                AppInfo appInfo11 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                setDefaultEventParameters(bundle, appInfo11);
                parcel2.writeNoException();
                return true;
            case 20:
                AppInfo appInfo12 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                syncAppInfo(appInfo12);
                parcel2.writeNoException();
                return true;
            case 21:
                AppInfo appInfo13 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                AppInstanceId appInstanceId = getAppInstanceId(appInfo13);
                parcel2.writeNoException();
                // Written with ۥۣ۟ so the proxy can decode it with ۥ and AppInstanceId.CREATOR;
                // the pair must change together.
                u6e5u6e3u6e4_2.ۥۣ۟(parcel2, appInstanceId);
                return true;
            case 24:
                // AppInfo then Bundle, the order getSessionEvents on the proxy writes for code 24.
                AppInfo appInfo14 = (AppInfo) u6e5u6e3u6e4_2.ۥ(parcel, AppInfo.CREATOR);
                Bundle bundle2 = (Bundle) u6e5u6e3u6e4_2.ۥ(parcel, Bundle.CREATOR);
                u6e5u6e3u6e4_2.ۥ۟ۢ(parcel);
                List sessionEvents = getSessionEvents(appInfo14, bundle2);
                parcel2.writeNoException();
                parcel2.writeTypedList(sessionEvents);
                return true;
            default:
                return false;
        }
    }
}
