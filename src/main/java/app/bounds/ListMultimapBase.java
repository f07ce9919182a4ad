/*
 * Narrows a map-backed multimap so that get returns List values, and wraps each stored collection
 * as a list with a null third argument.
 */
package app.bounds;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class ListMultimapBase extends MultimapContainer implements Histogram {
    public ListMultimapBase(Map map) {
        super(map);
    }

    @Override
    public final List get(Object obj) {
        return (List) super.getCollection(obj);
    }

    @Override
    public final Collection wrapCollection(Object obj, Collection collection) {
        return wrapList(obj, (List) collection, null);
    }
}
