package task.support;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

// Waits for enqueued references and invokes clean() on them while any cleanable is registered.
public final class CleanerThread implements Runnable {

  public final ReferenceQueue referenceQueue;
  public final Set cleanables;

  public CleanerThread(ReferenceQueue queue, Set cleanables) {
    referenceQueue = queue;
    this.cleanables = cleanables;
  }

  @Override
  public final void run() {
    // Exits once nothing is registered; the check happens only after each dequeued reference is
    // cleaned.
    while (!cleanables.isEmpty()) {
      // An interrupt is swallowed; the loop rechecks the set and waits again.
      try {
        PhantomCleanable lostPhantom = (PhantomCleanable) referenceQueue.remove();
        lostPhantom.clean();
      } catch (InterruptedException e) {
      }
    }
  }
}
