/*
 * failWorldReadable ignores all three of its arguments and always throws IllegalStateException, so
 * every call to it fails.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * android prefs guard
 */
public abstract class PrefsGuard {

  public static void failWorldReadable(Context context, SharedPreferences.Editor editor, String name) {
    String message = "world-readable shared preferences should only be used by apk";
    throw new IllegalStateException(message);
  }
}
