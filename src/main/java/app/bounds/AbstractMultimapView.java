/*
 * Base class for multimap views that take equality, hashing and string form from a map view.
 * Subclasses supply that map view and a key-set view through the create methods. Each view is
 * built on its first request and then cached in a field.
 */
package app.bounds;

import java.util.Map;
import java.util.Set;

/**
 * Implements common multimap view methods.
 */
public abstract class AbstractMultimapView implements MapView {

  /**
   * Cache for asMap(); null until the first call.
   */
  public transient Map map;
  public transient Set keySet;

  public abstract Map createAsMap();

  public abstract Set createKeySet();

  /**
   * Any MapView whose asMap() equals this one's counts as equal, whatever its concrete class,
   * which keeps equals consistent with hashCode.
   */
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof MapView) {
      MapView multimap = (MapView) object;
      return asMap().equals(multimap.asMap());
    } else {
      return false;
    }
  }

  public final int hashCode() {
    return asMap().hashCode();
  }

  public final String toString() {
    return asMap().toString();
  }

  public final Map asMap() {
    Map result = map;
    if (result == null) {
      result = createAsMap();
      map = result;
    }
    return result;
  }

  public final Set keySet() {
    Set set = keySet;
    if (set == null) {
      set = createKeySet();
      keySet = set;
    }
    return set;
  }
}
