/*
 * True when the calling thread's looper is the main looper.
 */
package app.util4;

import android.os.Looper;

/**
 * Thread validation.
 */
public abstract class ThreadChecks {

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
