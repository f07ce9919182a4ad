/*
 * Closed range over comparable floating-point values that adds membership, emptiness and an
 * ordering test.
 */
package uh;

public interface ClosedFloatingPointRange extends ClosedRange {
    boolean containsValue(Comparable value);

    boolean isEmpty();

    boolean lessThanOrEqual(Comparable a, Comparable b);
}
