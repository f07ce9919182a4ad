/*
 * Range whose start and end are both inclusive, returned as Comparable values.
 */
package uh;

public interface ClosedRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
