/*
 * Static wrappers over android.os.Trace; each begin must be matched by end on the same thread.
 */
package ra;

import android.os.Trace;

public abstract class TraceSection {

  public static void end() {
    Trace.endSection();
  }

  public static void begin(String sectionName) {
    Trace.beginSection(sectionName);
  }
}
