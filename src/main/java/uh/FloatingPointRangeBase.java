/*
 * Abstract base for closed floating-point ranges that declares nothing of its own.
 */
package uh;

public abstract class FloatingPointRangeBase implements ClosedFloatingPointRange {
}
