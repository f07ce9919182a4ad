/*
 * Resolves a named flag's value: an explicit override wins, and otherwise the result is a default
 * or a value fetched from a supplier. A static lock guards each flag's cached value. The main
 * thread only reads that cache, while a call from a worker thread refreshes the cache of every
 * flag and then fetches the live value.
 */
package app.measurement;

import java.util.List;

public final class CachedFlag
{
	public final Object sDonor;

	public final Object alternateValue;

	public final String name;

	public final ValueSupplier supplier;

	public static final Object cacheLock = new Object();

	public final Object lock = new Object();

	public volatile Object value = null;

	public volatile Object cachedValue = null;

	public final String getName()
	{
		return name;
	}

	public CachedFlag(String paramString, Object paramObject1, Object paramObject2, ValueSupplier paramSupplier, FlagSource paramSource)
	{
		this(paramString, paramObject1, paramObject2, paramSupplier);
	}

	public CachedFlag(String paramString, Object paramObject1, Object paramObject2, ValueSupplier paramSupplier)
	{
		name = paramString;
		sDonor = paramObject1;
		alternateValue = paramObject2;
		supplier = paramSupplier;
	}

	public final Object get(Object paramObject)
	{
		synchronized (lock) {}
		if (paramObject != null) {
			return paramObject;
		}
		// With no provider installed, the default is returned without touching any cache or
		// supplier.
		if (FlagProviderHolder.provider == null) {
			return sDonor;
		}
		synchronized (cacheLock)
		{
			// The main thread only reads the cache and falls back to the default when no refresh
			// has stored a value yet.
			if (PermissionViewModel.isMainThread()) {
				return cachedValue == null ? sDonor : cachedValue;
			}
		}
		// Refresh the cached value of every flag from its supplier
		try
		{
			for (CachedFlag flag : (List<CachedFlag>) VideoListViewModel.getFlags())
			{
				if (PermissionViewModel.isMainThread()) {
					throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
				}
				Object refreshed = null;
				try
				{
					ValueSupplier flagSupplier = flag.supplier;
					if (flagSupplier != null) {
						refreshed = flagSupplier.get();
					}
				}
				catch (IllegalStateException localIllegalStateException)
				{
					// the flag keeps no value
				}
				// A supplier that threw leaves null here, so main-thread reads of this flag fall
				// back to its default.
				synchronized (cacheLock)
				{
					flag.cachedValue = refreshed;
				}
			}
		}
		catch (SecurityException localSecurityException) {}
		if (supplier == null)
		{
			return sDonor;
		}
		try
		{
			return supplier.get();
		}
		catch (SecurityException localSecurityException)
		{
			return sDonor;
		}
		catch (IllegalStateException localIllegalStateException)
		{
			return sDonor;
		}
	}
}
