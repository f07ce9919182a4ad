/*
 * Holds one process-wide raw HashMap as a static cache that clearCache empties.
 */
package mlkit.logging;

import java.util.HashMap;
import java.util.Map;

public abstract class CacheRegistry {
	public static final Map CACHE;

	static {
		CACHE = new HashMap();
	}

	public static void clearCache() {
		CACHE.clear();
	}
}
