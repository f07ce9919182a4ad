/*
 * Declares the calls that a measurement service offers through Android's Binder IInterface. The
 * query calls read app instance ids, user properties, conditional user properties and session
 * events. The store calls take events, user properties, default event parameters and app info.
 * Many calls take an AppInfo argument alongside their payload. serializeEvent returns an event as
 * bytes instead of storing it.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface
{
    String getAppIdForInfo(AppInfo appInfo);

    List getConditionalUserProperties(String s, String s1, String s2, boolean z);

    List getConditionalUserPropertiesRaw(String s, String s2, String s3);

    AppInstanceId getAppInstanceId(AppInfo appInfo);

    List getSessionEvents(AppInfo appInfo, Bundle bundle);

    List getUserProperties(AppInfo appInfo, boolean z);

    List queryConditionalUserProperties(String s, String s1, AppInfo appInfo);

    List queryUserPropertiesByName(String s, String s1, boolean z, AppInfo appInfo);

    byte[] serializeEvent(EventParcel event, String str);

    void storeConditionalUserProperty(UserAttribute userAttribute, AppInfo appInfo);

    void storeEventBundle(EventParcel event, String str, String str2);

    void storeUserProperty(EventParcel eventProps, AppInfo appInfo);

    void setDefaultEventParameters(Bundle bundle, AppInfo appInfo);

    void storeEvent(ConditionalUserProperty eventMeta, AppInfo appInfo);

    void submitAppInfo(AppInfo appInfo);

    void clearConditionalUserProperty(ConditionalUserProperty eventMeta);

    void logEventWithTimestamp(long time, String param, String origin, String name);

    void refreshAppInfo(AppInfo appInfo);

    void disconnectSession(AppInfo appInfo);

    void syncAppInfo(AppInfo appInfo);
}
