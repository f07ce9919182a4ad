/*
 * Null-checks a context and throwable, logs any failed check, and returns false in every case.
 */
package app.util4;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public abstract class CrashReportUtils {
  public static final String[] SYSTEM_PACKAGE_PREFIXES = {"android.", "com.android.", "dalvik.", "java.", "javax."};

  public static boolean addToDropBox(Context context, Throwable throwable) {
    try {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(throwable);
    } catch (Exception e) {
      // A null argument makes checkNotNull throw; the exception is logged here rather than
      // reaching the caller.
      Log.e("CrashUtils", "Error adding exception to DropBox!", e);
    }
    return false;
  }
}
