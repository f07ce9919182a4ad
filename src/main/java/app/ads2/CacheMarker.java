/*
 * Empty marker interface; AdsRequestQueue holds a NullCacheMarker as this type.
 */
package app.ads2;

public interface CacheMarker {
}
