package task.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple cache implementation.
 *
 * This implementation is different from a conventional caching class, in the sense that it has no
 * knowledge on how to create a value for a specific key -- this burden is offloaded to
 * implementations subclassing this memoizer to define how values are created.
 *
 * @param <K> Object representing a key to a value.
 * @param <V> Object representing the cached value.
 */
public abstract class Memoizer<K, V> {

  public final Map cache = new HashMap<>();

  /**
   * Returns the cached value for the key. If there is no value associated with the key yet, one is
   * created with {@link #create} and cached.
   */
  public V get(K key) {
    // create runs inside the lock, so each key is created at most once; callers for any key wait
    // meanwhile.
    synchronized (cache) {
      // containsKey rather than a null check, so a null from create is cached too.
      if (!cache.containsKey(key)) {
        V value = create(key);
        cache.put(key, value);
        return value;
      }
      return (V) cache.get(key);
    }
  }

  public abstract V create(K key);
}
