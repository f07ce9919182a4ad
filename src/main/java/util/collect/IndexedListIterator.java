/*
 * Bidirectional list iterator built on one abstract get(index). A position cursor is kept between
 * elements, from 0 to size. next() reads get(position) and then advances. previous() first steps
 * back and then reads. Subclasses only supply element access.
 */
package util.collect;

import java.util.NoSuchElementException;

/**
 * Presents a list iterator over indexed elements.
 */
public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // The starting position is checked against size by IndexChecks.checkPositionIndex before
        // being stored.
        IndexChecks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The post-increment reads at the current cursor and then advances. For example, with size
        // 3 and position 2, this returns get(2) and position becomes 3, so hasNext is false.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The pre-decrement steps back first. From position 3, this returns get(2) and leaves
        // position at 2.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    public abstract Object get(int index);
}
