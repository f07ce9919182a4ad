/*
 * Empty CacheMarker implementation, stored by AdsRequestQueue in its static cacheMarker field.
 */
package app.ads2;

public final class NullCacheMarker implements CacheMarker {
}
