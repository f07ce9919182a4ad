/*
 * Lazily creates one shared CacheManager and forwards cache clearing to the static map in
 * CacheRegistry.
 */
package mlkit.logging;

public final class CacheManager {
	public static CacheManager instance;

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public static void clearCache() {
		CacheRegistry.clearCache();
	}
}
