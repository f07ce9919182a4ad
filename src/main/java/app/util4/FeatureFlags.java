/*
 * Exposes one flag check with a constant result and no configuration source.
 */
package app.util4;

public abstract class FeatureFlags {
  // Always disabled
  public static boolean isEnabled() {
    return false;
  }
}
