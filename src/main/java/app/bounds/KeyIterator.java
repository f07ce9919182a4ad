/*
 * Walks the keys of a multimap key-set view through a delegate iterator over map entries whose
 * values are collections. next records the entry and returns its key. remove deletes that entry
 * through the delegate and takes its value count off the container's total size.
 */
package app.bounds;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {

    public final Iterator delegate;
    public final MultimapKeySetView keySetView;
    /**
     * Entry last returned by next; it is null before the first next and after each remove, which
     * is the state remove rejects.
     */
    public Map.Entry current;

    public KeyIterator(MultimapKeySetView keyset, Iterator iterator) {
        this.delegate = iterator;
        this.keySetView = keyset;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        this.current = (Map.Entry) this.delegate.next();
        return this.current.getKey();
    }

    @Override
    public final void remove() {
        StateChecks.checkState(this.current != null, "no calls to next() since the last call to remove()");
        Collection values = (Collection) this.current.getValue();
        this.delegate.remove();
        MultimapContainer container = this.keySetView.container;
        // The total shrinks by the removed collection's size, e.g. a total of 10 with 3 values
        // under this key becomes 7.
        MultimapContainer.setTotalSize(container, MultimapContainer.getTotalSize(container) - values.size());
        values.clear();
        this.current = null;
    }
}
