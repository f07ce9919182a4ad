package app.util4;

import android.os.Build;

/**
 * Each check reads Build.VERSION.SDK_INT at run time and is true from its level upward. For
 * example, sdkAtLeast28 also returns true on 29, 30 and 31.
 */
public abstract class SdkVersions {

  /**
   * Returns true if the SDK version is >= 26.
   */
  public static boolean sdkAtLeast26() {
    //noinspection ConstantConditions
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /**
   * Returns true if the SDK version is >= 28.
   */
  public static boolean sdkAtLeast28() {
    //noinspection ConstantConditions
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
  }

  /**
   * Returns true if the SDK version is >= 29.
   */
  public static boolean sdkAtLeast29() {
    //noinspection ConstantConditions
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  /**
   * Returns true if the SDK version is >= 31.
   */
  public static boolean sdkAtLeast31() {
    //noinspection ConstantConditions
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }

  /**
   * Returns true if the SDK version is >= 30.
   */
  public static boolean sdkAtLeast30() {
    //noinspection ConstantConditions
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  // These checks always return true.
  public static boolean alwaysTrue1() { return true; }
  public static boolean alwaysTrue2() { return true; }
  public static boolean alwaysTrue3() { return true; }
  public static boolean alwaysTrue4() { return true; }
  public static boolean alwaysTrue5() { return true; }
  public static boolean alwaysTrue6() { return true; }
  public static boolean alwaysTrue7() { return true; }
  public static boolean alwaysTrue8() { return true; }
}
