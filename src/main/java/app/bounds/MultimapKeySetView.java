/*
 * Key-set view over a multimap's map from keys to value collections. Reads go to the backing map's
 * key set. A removal also empties the removed collection and lowers the container's total value
 * count, so the total stays equal to the sum of all collection sizes.
 */
package app.bounds;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySetView extends MapBackedView {

  public final MultimapContainer container;

  public MultimapKeySetView(MultimapContainer owner, Map map) {
    super(map);
    this.container = owner;
  }

  public void clear() {
    RequestQueueFactory.clear(iterator());
  }

  public boolean containsAll(Collection c) {
    return map.keySet().containsAll(c);
  }

  public boolean equals(Object object) {
    return object == this || map.keySet().equals(object);
  }

  public int hashCode() {
    return map.keySet().hashCode();
  }

  public Iterator iterator() {
    final Iterator entryIterator = map.entrySet().iterator();
    return new KeyIterator(this, entryIterator);
  }

  /**
   * For example, removing a key mapped to a 3-element collection clears it, lowers the total by 3
   * and returns true. A key mapped to an empty collection is still dropped from the map, but the
   * call returns false.
   */
  public boolean remove(Object key) {
    Collection collection = (Collection) map.remove(key);

    if (collection != null) {
      int count = collection.size();
      collection.clear();
      MultimapContainer.setTotalSize(container, MultimapContainer.totalSize(container) - count);
      return count > 0;
    }

    return false;
  }
}
