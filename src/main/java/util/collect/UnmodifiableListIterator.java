package util.collect;

import java.util.ListIterator;

/**
 * A list iterator which does not support changes.
 */
public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {

    /**
     * add and set always throw; together with remove, this iterator offers no way to modify its
     * source.
     */
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
