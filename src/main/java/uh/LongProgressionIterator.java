/*
 * Long version of the int progression iterator: it walks from first by step until next equals
 * last, so last must be exactly reachable; e.g. (10, 0, -5) yields 10, 5, 0. Bounds whose
 * direction disagrees with the step's sign give no elements.
 */
package uh;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongProgressionIterator extends LongIterator {
    public final long endInclusive;
    public boolean hasNextElement;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.endInclusive = last;
        boolean hasElements = true;
        // A positive step needs first <= last, and a zero or negative step needs first >= last.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNextElement = hasElements;
        // When empty, next is set to last, so the first nextLong call reaches the last-value
        // branch and throws.
        this.next = hasElements ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextElement;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // After last is returned, hasNextElement is false and next is not advanced, so a further
        // call throws.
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
