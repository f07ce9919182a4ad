/*
 * Static provider slot; while it is null, CachedFlag.get returns defaults.
 */
package app.measurement;

public abstract class FlagProviderHolder
{
  public static PermissionViewModel provider;
}
