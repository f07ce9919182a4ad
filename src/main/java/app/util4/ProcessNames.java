/*
 * Finds the current process name and caches it in processName. On API 28 and later it asks
 * Application; older releases read the first line of /proc/<pid>/cmdline using a cached pid.
 */
package app.util4;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Utilities for identifying the current process.
 */
public abstract class ProcessNames {

  public static int cachedPid;
  public static String processName;

  /**
   * Get the current process name.
   */
  public static String getProcessName() {
    if (processName != null) {
      return processName;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      processName = Application.getProcessName();
    } else {
      // Before API 28, read the name from /proc/<pid>/cmdline.
      if (cachedPid == 0) {
        cachedPid = android.os.Process.myPid();
      }

      BufferedReader bufferedReader = null;
      if (cachedPid > 0) {
        try {
          String procName = "/proc/" + cachedPid + "/cmdline";
          // Disk reads are allowed only while the file is opened, and finally restores the prior
          // policy even if opening throws.
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
          try {
            bufferedReader = new BufferedReader(new FileReader(procName));
          } finally {
            StrictMode.setThreadPolicy(policy);
          }
          String line = bufferedReader.readLine();
          Preconditions.checkNotNull(line);
          // trim also strips the NUL terminator of cmdline, so "app:svc\0" becomes "app:svc".
          processName = line.trim();
        } catch (IOException e) {
          // do nothing
        } finally {
          IoUtils.closeQuietly(bufferedReader);
        }
      }
    }
    // Still null after a failed read, so the next call tries again.
    return processName;
  }
}
