/*
 * Read-only list iterator over a fixed-size sequence read by position: subclasses supply
 * getElement, and a single cursor index moves forward through next and back through previous,
 * staying between 0 and size.
 */
package mlkit.logging;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyListIterator {
	public final int size;
	public int index;

	public IndexedListIterator(int listSize, int index) {
		PreconditionChecks.checkPositionIndex(index, listSize, "index");
		this.size = listSize;
		this.index = index;
	}

	public abstract Object getElement(int index);

	public final boolean hasNext() {
		return this.index < this.size;
	}

	public final boolean hasPrevious() {
		return this.index > 0;
	}

	public final Object next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		}
		return this.getElement(this.index++);
	}

	public final int nextIndex() {
		return this.index;
	}

	public final Object previous() {
		if (!this.hasPrevious()) {
			throw new NoSuchElementException();
		}
		// Decrements before reading, so previous right after next returns the same element; from
		// index 3 it reads element 2 and leaves the cursor at 2.
		return this.getElement(--this.index);
	}

	public final int previousIndex() {
		return this.index - 1;
	}
}
