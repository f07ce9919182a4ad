/*
 * Implements each ns method shown as a no-op. The void methods ignore their arguments, and the
 * single method with a return value gives null.
 */
package ads.client;

import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.ns;

import wrapper.ObjectWrapper;

public final class NoOpAdEventListener extends ns {

  @Override
  public final void e1(ObjectWrapper wrapper) {}

  @Override
  public final void zzc() {}

  @Override
  public final ObjectWrapper ۥ۠ۨ(String string) {
    return null;
  }

  @Override
  public final void ۥۤۦ(ObjectWrapper wrapper) {}

  /**
   * Synchronized, so a call still waits for this object's monitor even though the body is empty.
   */
  @Override
  public final synchronized void ۥۧ۟(ObjectWrapper wrapper) {}

  @Override
  public final void ۥۧۢ(ObjectWrapper wrapper, int errorOnFailedInit) {}

  @Override
  public final void ۦۡۥ(ObjectWrapper wrapper) {}

  @Override
  public final void ۦۣۡ(hs listener) {}

  @Override
  public final void ۦۦۤ(String str, ObjectWrapper wrapper) {}
}
