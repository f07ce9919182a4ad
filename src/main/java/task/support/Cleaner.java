package task.support;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Cleaner {

  /**
   * An object whose {@link #clean} method is to be invoked to release some resources, usually referenced objects.
   */
  public interface Cleanable {

    /**
     * Clean method for the {@code Cleanable}.
     */
    void clean();
  }

  /**
   * Receives each PhantomCleanable once its referent is collected; the cleaner thread blocks on
   * it.
   */
  public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
  /**
   * Keeps every registered cleanable strongly reachable until cleaned; synchronized because
   * registering threads and the cleaner thread both change it.
   */
  public final Set cleanables = Collections.synchronizedSet(new HashSet<>());

  /**
   * Returns a new {@code Cleaner}. Each cleaner has a separate daemon thread on which the cleaning actions are performed.
   *
   * @return the new cleaner
   */
  public static Cleaner create() {
    Cleaner cleaner = new Cleaner();

    // The cleaner registers itself, so its cleaning thread keeps running until the cleaner is collected.
    cleaner.register(cleaner, new NoOp());
    // The thread shares this queue and set and stops once the set is empty.
    Thread thread =
        new Thread(new CleanerThread(cleaner.referenceQueue, cleaner.cleanables), "MlKitCleaner");
    // Daemon, so this thread never keeps the process from exiting.
    thread.setDaemon(true);
    thread.start();
    return cleaner;
  }

  /**
   * Registers an object and a cleaning action to run when the object becomes phantom reachable. See {@link
   * java.lang.ref.PhantomReference}.
   *
   * @param obj     the object to monitor.
   * @param action  a {@code Runnable} to invoke when the object becomes phantom reachable to cleanup after the
   *                observed object is reclaimed
   *
   * @return  a {@link Cleanable cleanable instance} whose {@link Cleanable#clean clean} method can explicitly
   * perform cleaning, it's optional though
   */
  public Cleanable register(Object obj, Runnable action) {
    Cleanable cleanable = new PhantomCleanable(obj, referenceQueue, cleanables, action, null);
    // Stays in the set until clean() removes it, which also keeps the reference itself from being
    // collected first.
    cleanables.add(cleanable);
    return cleanable;
  }
}
