/*
 * Walks a list by index while subclasses supply get(i). position is a cursor that sits between
 * elements: next reads at position and then advances, and previous steps back and then reads.
 */
package app.bounds;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // Checks position against size before either field is set.
        ArgChecks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int i);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return get(this.position++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Example: at position 3, previous moves the cursor to 2 and returns get(2), and a
            // following next returns get(2) again.
            return get(this.position = this.position - 1);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Is -1 when the cursor is at the start.
        return this.position - 1;
    }
}
