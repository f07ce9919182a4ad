package app.events;

import java.util.concurrent.Executor;

/**
 * Raw Class parameters accept any type, not only Event subclasses.
 */
public interface Registry {
  /**
   * Registers a handler for events of the given type.
   */
  void register(Class type, EventHandler handler);

  /**
   * Registers a handler for events of the given type, together with an executor.
   */
  void registerOn(Class type, Executor exec,
                EventHandler handler);
}
