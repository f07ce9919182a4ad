/*
 * Phantom reference that runs its cleanup action at most once, whether clean is called directly or
 * by the cleaner thread.
 */
package task.support;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class PhantomCleanable extends PhantomReference implements Cleaner.Cleanable {

  public final Set cleanables;
  public final Runnable cleanup;

  public PhantomCleanable(
      Object obj,
      ReferenceQueue referenceQueue,
      Set cleaningSet,
      Runnable runnable,
      CleanableBase closeable) {
    super(obj, referenceQueue);
    cleanables = cleaningSet;
    cleanup = runnable;
  }

  @Override
  public final void clean() {
    // Only the caller that removes it from the set proceeds.
    if (!cleanables.remove(this)) {
      return;
    }
    clear();
    cleanup.run();
  }
}
