package util.collect;

import java.util.Iterator;

/**
 * An iterator which does not support the `remove` operation.
 */
public abstract class UnmodifiableIterator implements Iterator {
    /**
     * Removal always throws, so callers cannot change the source through this iterator.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
