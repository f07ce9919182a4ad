/*
 * Holds metadata for one app id in mutable fields behind getters and setters, and tracks whether
 * any of it has changed. The constructor requires a non-null service and a non-empty app id.
 * Nearly every accessor then runs the service's thread check before it touches state. Setters OR a
 * change test into the shared dirty flag, so the flag stays true after any real change until
 * clearDirty resets it, and callers can read isDirty to learn whether anything changed since the
 * last clear. The bundle and delivery index updaters mark the record dirty on every call and wrap
 * their counters once they pass the 32-bit int maximum.
 */
package app.measurement;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppMetadataRecord
{
	/**
	 * Supplies the thread check that the accessors run and the logger used for overflow warnings;
	 * it is fixed at construction.
	 */
	public final AnalyticsService2 service;

	public final String appId;

	/**
	 * Becomes true once any setter stores a differing value or an index updater runs, and only
	 * clearDirty sets it back to false. A setter called with the value already stored leaves it as
	 * it was.
	 */
	public boolean dirty;

	public boolean consentGiven;

	public long sessionStart;

	public AppMetadataRecord(AnalyticsService2 service, String appId) {
		// Both checks run before any field is assigned, so a null service or an empty app id makes
		// construction fail.
		Preconditions.checkNotNull(service);
		Preconditions.checkNotEmpty(appId);
		this.service = service;
		this.appId = appId;
		// The thread check runs only after the service is stored, because it is reached through
		// that field.
		this.service.getThreadCheck().checkCalled();
	}

	public final int getSampleRate() { service.getThreadCheck().checkCalled(); return sampleRate; }

	public final void setSampleRate(int paramInt)
	{
		service.getThreadCheck().checkCalled();
		// This only raises the flag and never lowers it. With dirty false and a stored rate of 5,
		// setting 5 keeps it false, while setting 6 turns it true.
		dirty = ((dirty) || (sampleRate != paramInt));
		sampleRate = paramInt;
	}

	/**
	 * Adds the given amount to the bundle index and advances the delivery index by one, logging a
	 * warning with the sanitized app id if either result passes 2147483647, the int maximum.
	 */
	public final void setIndexes(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		// The sum is taken in long arithmetic, so it can be compared against the int maximum
		// before it is stored.
		long l = bundleIndex + paramLong;
		if (l > 2147483647L) {
			service.getLogger().getWarning().warn("Bundle index overflow. appId", Logger.sanitizeAppId(appId));
			l = paramLong - 1L;
		}
		paramLong = l;
		// The delivery index wraps past the int maximum: from 2147483647 the next value,
		// 2147483648, is over the limit, so 0 is stored.
		l = deliveryIndex + 1L;
		if (l > 2147483647L) {
			service.getLogger().getWarning().warn("Delivery index overflow. appId", Logger.sanitizeAppId(appId));
			l = 0L;
		}
		// Set on every call, unlike the plain setters, because both indexes are rewritten each
		// time.
		dirty = true;
		bundleIndex = paramLong;
		deliveryIndex = l;
	}

	public final void setConsent(Boolean paramBoolean)
	{
		service.getThreadCheck().checkCalled();
		// Objects.equals treats two nulls as equal, so moving between null and a Boolean counts as
		// a change, but null to null does not.
		dirty = ((dirty) || (!Objects.equals(consent, paramBoolean)));
		consent = paramBoolean;
	}

	public final void setAdvertisingId(String paramString)
	{
		service.getThreadCheck().checkCalled();
		// Empty input is stored as null, so "" and null count as the same value: with null stored,
		// setting "" leaves dirty unchanged.
		if (TextUtils.isEmpty(paramString)) {
			paramString = null;
		}
		dirty = ((dirty) || (!Objects.equals(advertisingId, paramString)));
		advertisingId = paramString;
	}

	public final void setExperiments(List paramList)
	{
		service.getThreadCheck().checkCalled();
		// The lists are compared before any copy is made, so an equal list in a different instance
		// neither raises dirty nor replaces the stored copy.
		if (!Objects.equals(experiments, paramList))
		{
			dirty = true;
			if (paramList != null) {
				// Stores a new ArrayList, so later additions or removals in the caller's list are
				// not seen here.
				experiments = new ArrayList(paramList);
			} else {
				experiments = null;
			}
		}
	}

	public final void setConsentGiven(boolean paramBoolean)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (consentGiven != paramBoolean));
		consentGiven = paramBoolean;
	}

	/**
	 * appId is final, yet this getter still runs the thread check like the others.
	 */
	public final String getAppId() {
		service.getThreadCheck().checkCalled();
		return appId;
	}

	public final String getGmpAppId()
	{
		service.getThreadCheck().checkCalled();
		return gmpAppId;
	}

	public final String getAppInstanceId()
	{
		service.getThreadCheck().checkCalled();
		return appInstanceId;
	}

	public final String getAppName()
	{
		service.getThreadCheck().checkCalled();
		return appName;
	}

	public final String getAppVersion()
	{
		service.getThreadCheck().checkCalled();
		return appVersion;
	}

	public final String getAppStore()
	{
		service.getThreadCheck().checkCalled();
		return appStore;
	}

	public final String getOsName()
	{
		service.getThreadCheck().checkCalled();
		return osName;
	}

	public final String getFirebaseInstanceId()
	{
		service.getThreadCheck().checkCalled();
		return firebaseInstanceId;
	}

	public final String getAdvertisingId()
	{
		service.getThreadCheck().checkCalled();
		return advertisingId;
	}

	/**
	 * Returns the stored list itself, or null, rather than a fresh copy.
	 */
	public final List getExperiments()
	{
		service.getThreadCheck().checkCalled();
		return experiments;
	}

	/**
	 * This is the only way the dirty flag returns to false, and any change made after this call
	 * raises it again.
	 */
	public final void clearDirty()
	{
		service.getThreadCheck().checkCalled();
		dirty = false;
	}

	/**
	 * Advances the bundle index by one and always marks the record dirty. Past the int maximum it
	 * wraps: 2147483647 becomes 2147483648, which is over the limit, so a warning is logged and 0
	 * is stored.
	 */
	public final void incrementBundleIndex()
	{
		service.getThreadCheck().checkCalled();
		long l = bundleIndex + 1L;
		if (l > 2147483647L)
		{
			service.getLogger().getWarning().warn("Bundle index overflow. appId", Logger.sanitizeAppId(appId));
			l = 0L;
		}
		dirty = true;
		bundleIndex = l;
	}

	public final boolean isAnalyticsEnabled()
	{
		service.getThreadCheck().checkCalled();
		return analyticsEnabled;
	}

	public final boolean isDebugEnabled()
	{
		service.getThreadCheck().checkCalled();
		return debugEnabled;
	}

	public final boolean isDirty()
	{
		service.getThreadCheck().checkCalled();
		return dirty;
	}

	public final boolean isFirstOpen()
	{
		service.getThreadCheck().checkCalled();
		return firstOpen;
	}

	public final boolean isConsentGiven()
	{
		service.getThreadCheck().checkCalled();
		return consentGiven;
	}

	public final int getUserType()
	{
		service.getThreadCheck().checkCalled();
		return userType;
	}

	public final int getAppVersionCode()
	{
		service.getThreadCheck().checkCalled();
		return appVersionCode;
	}

	public final void setAppVersionCode(int paramInt)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (appVersionCode != paramInt));
		appVersionCode = paramInt;
	}

	public final void setGmpAppId(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(gmpAppId, paramString)));
		gmpAppId = paramString;
	}

	public final void setAppInstanceId(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(appInstanceId, paramString)));
		appInstanceId = paramString;
	}

	public final void setFirebaseInstanceId(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(firebaseInstanceId, paramString)));
		firebaseInstanceId = paramString;
	}

	public final void setAppVersion(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(appVersion, paramString)));
		appVersion = paramString;
	}

	public final void setAppName(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(appName, paramString)));
		appName = paramString;
	}

	public final void setAppStore(String paramString)
	{
		service.getThreadCheck().checkCalled();
		// As with the advertising id, empty text is turned into null before the change test.
		if (TextUtils.isEmpty(paramString)) {
			paramString = null;
		}
		dirty = ((dirty) || (!Objects.equals(appStore, paramString)));
		appStore = paramString;
	}

	public final void setOsName(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(osName, paramString)));
		osName = paramString;
	}

	public final void setCreationTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (creationTime != paramLong));
		creationTime = paramLong;
	}

	public final void setLastSyncTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (lastSyncTime != paramLong));
		lastSyncTime = paramLong;
	}

	public final void setInstallTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (installTime != paramLong));
		installTime = paramLong;
	}

	public final void setLastBundleTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (lastBundleTime != paramLong));
		lastBundleTime = paramLong;
	}

	public final void setLastDeliveryTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (lastDeliveryTime != paramLong));
		lastDeliveryTime = paramLong;
	}

	public final void setDebugEnabled(boolean paramBoolean)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (debugEnabled != paramBoolean));
		debugEnabled = paramBoolean;
	}

	public final void setSessionStart(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (sessionStart != paramLong));
		sessionStart = paramLong;
	}

	public final void setOsVersion(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(osVersion, paramString)));
		osVersion = paramString;
	}

	public final void setAnalyticsEnabled(boolean paramBoolean)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (analyticsEnabled != paramBoolean));
		analyticsEnabled = paramBoolean;
	}

	public final void setLastEventTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (lastEventTime != paramLong));
		lastEventTime = paramLong;
	}

	public final long getLastSyncTime()
	{
		service.getThreadCheck().checkCalled();
		return lastSyncTime;
	}

	public final long getCreationTime()
	{
		service.getThreadCheck().checkCalled();
		return creationTime;
	}

	public final long getInstallTime()
	{
		service.getThreadCheck().checkCalled();
		return installTime;
	}

	public final long getLastBundleTime()
	{
		service.getThreadCheck().checkCalled();
		return lastBundleTime;
	}

	public final long getLastDeliveryTime()
	{
		service.getThreadCheck().checkCalled();
		return lastDeliveryTime;
	}

	public final long getSessionStart()
	{
		service.getThreadCheck().checkCalled();
		return sessionStart;
	}

	public final long getLastEventTime()
	{
		service.getThreadCheck().checkCalled();
		return lastEventTime;
	}

	public final long getFirstOpenTime()
	{
		service.getThreadCheck().checkCalled();
		return firstOpenTime;
	}

	public final void setFirstOpenTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (firstOpenTime != paramLong));
		firstOpenTime = paramLong;
	}

	public final void setUserType(int paramInt)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (userType != paramInt));
		userType = paramInt;
	}

	public final void setFirstOpen(boolean paramBoolean)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (firstOpen != paramBoolean));
		firstOpen = paramBoolean;
	}

	public final long getSessionCount()
	{
		service.getThreadCheck().checkCalled();
		return sessionCount;
	}

	public final void setSessionCount(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (sessionCount != paramLong));
		sessionCount = paramLong;
	}

	public final void setDeviceModel(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(deviceModel, paramString)));
		deviceModel = paramString;
	}

	public final String getDeviceModel()
	{
		service.getThreadCheck().checkCalled();
		return deviceModel;
	}

	public final void setDeviceId(String paramString)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (!Objects.equals(deviceId, paramString)));
		deviceId = paramString;
	}

	public final String getDeviceId()
	{
		service.getThreadCheck().checkCalled();
		return deviceId;
	}

	public final long getDeliveryIndex()
	{
		service.getThreadCheck().checkCalled();
		return deliveryIndex;
	}

	/**
	 * Stores the given value with the usual change test, with none of the wrapping or warning done
	 * in setIndexes.
	 */
	public final void setDeliveryIndex(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (deliveryIndex != paramLong));
		deliveryIndex = paramLong;
	}

	public final long getEventCount()
	{
		service.getThreadCheck().checkCalled();
		return eventCount;
	}

	public final void setEventCount(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (eventCount != paramLong));
		eventCount = paramLong;
	}

	public final long getLastEventCount()
	{
		service.getThreadCheck().checkCalled();
		return lastEventCount;
	}

	public final void setLastEventCount(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (lastEventCount != paramLong));
		lastEventCount = paramLong;
	}

	public final long getTimeZoneOffset()
	{
		service.getThreadCheck().checkCalled();
		return timeZoneOffset;
	}

	public final void setTimeZoneOffset(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (timeZoneOffset != paramLong));
		timeZoneOffset = paramLong;
	}

	public final void setSessionTimeout(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (sessionTimeout != paramLong));
		sessionTimeout = paramLong;
	}

	public final long getEngagementTime()
	{
		service.getThreadCheck().checkCalled();
		return engagementTime;
	}

	public final void setEngagementTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (engagementTime != paramLong));
		engagementTime = paramLong;
	}

	public final long getLastRunTime()
	{
		service.getThreadCheck().checkCalled();
		return lastRunTime;
	}

	public final void setLastRunTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (lastRunTime != paramLong));
		lastRunTime = paramLong;
	}

	public final void setDataCollectionTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (dataCollectionTime != paramLong));
		dataCollectionTime = paramLong;
	}

	public final long getDataCollectionTime()
	{
		service.getThreadCheck().checkCalled();
		return dataCollectionTime;
	}

	public final long getSessionTimeout()
	{
		service.getThreadCheck().checkCalled();
		return sessionTimeout;
	}

	public final void setSessionEndTime(long paramLong)
	{
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (sessionEndTime != paramLong));
		sessionEndTime = paramLong;
	}

	public final long getSessionEndTime()
	{
		service.getThreadCheck().checkCalled();
		return sessionEndTime;
	}

	public final long getUnusedTime()
	{
		service.getThreadCheck().checkCalled();
		return 0L;
	}

	/**
	 * Unlike the other setters, the argument check runs before the thread check, so a negative
	 * index fails first. A value of 0 or more is stored with the usual dirty test.
	 */
	public final void setBundleIndexChecked(long paramLong)
	{
		Preconditions.checkArgument(paramLong >= 0L);
		service.getThreadCheck().checkCalled();
		dirty = ((dirty) || (bundleIndex != paramLong));
		bundleIndex = paramLong;
	}

	public final long getBundleIndex()
	{
		service.getThreadCheck().checkCalled();
		return bundleIndex;
	}

	/**
	 * May return null, since setConsent stores null as given.
	 */
	public final Boolean getConsent()
	{
		service.getThreadCheck().checkCalled();
		return consent;
	}

	public final String getOsVersionValue()
	{
		service.getThreadCheck().checkCalled();
		return osVersion;
	}

	/**
	 * Returns the stored OS name and clears it through setOsName, which marks the record dirty
	 * when the name was non-null. A second call returns null.
	 */
	public final String consumeOsName()
	{
		service.getThreadCheck().checkCalled();
		String str = osName;
		setOsName(null);
		return str;
	}

	/**
	 * These fields start at null, 0 or false until a setter runs, and the setters compare against
	 * them to decide whether to raise dirty.
	 */
	public String osName;
	public String firebaseInstanceId;
	public String osVersion;
	public int userType;
	public String deviceModel;
	public String deviceId;
	public long eventCount;
	public long timeZoneOffset;
	public long creationTime;
	public long firstOpenTime;
	public long lastBundleTime;
	public long lastDeliveryTime;
	public String gmpAppId;
	public String appStore;
	public String appVersion;
	public String appName;
	public String appInstanceId;
	public String advertisingId;
	public Boolean consent;
	public List experiments;
	public int sampleRate;
	public int appVersionCode;
	public boolean debugEnabled;
	public boolean firstOpen;
	public boolean analyticsEnabled;
	public long bundleIndex;
	public long deliveryIndex;
	public long lastSyncTime;
	public long installTime;
	public long lastEventTime;
	public long sessionCount;
	public long lastEventCount;
	public long sessionTimeout;
	public long engagementTime;
	public long lastRunTime;
	public long dataCollectionTime;
	public long sessionEndTime;
}
