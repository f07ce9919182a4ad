/*
 * Iterates an int arithmetic progression that stops only when next equals last, so last must be
 * exactly reachable from first; e.g. first 1, last 5, step 2 yields 1, 3, 5. A step whose sign
 * does not match the direction of the bounds gives an empty iterator.
 */
package uh;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int endInclusive;
    public boolean hasNextElement;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.endInclusive = last;
        boolean hasElements = true;
        // A positive step needs first <= last, and a zero or negative step needs first >= last;
        // e.g. (5, 1, 1) is empty.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNextElement = hasElements;
        // When empty, next is set to last, so the first nextInt call takes the last-value branch
        // and throws.
        this.next = hasElements ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextElement;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Returning last clears hasNextElement; next stays on last, so any later call throws
        // NoSuchElementException.
        if (value != this.endInclusive) {
            this.next = this.step + value;
        } else {
            if (!this.hasNextElement) {
                throw new NoSuchElementException();
            }
            this.hasNextElement = false;
        }
        return value;
    }
}
