/*
 * Produces a value on demand; CachedFlag calls it both to refresh its cache and to fetch live
 * values.
 */
package app.measurement;

public interface ValueSupplier
{
	Object get();
}
