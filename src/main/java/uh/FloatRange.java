/*
 * Inclusive float range that counts as empty whenever start <= endInclusive is false, so a NaN
 * bound also makes it empty. The Comparable overloads unbox any Number to float and hand off to
 * the primitive versions. Every empty range is equal to every other empty range and gets the same
 * hash code.
 */
package uh;

public final class FloatRange implements ClosedFloatingPointRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean containsValue(Comparable value) {
        // Throws ClassCastException if value is not a Number.
        return containsValue(((Number) value).floatValue());
    }

    public boolean lessThanOrEqual(Comparable a, Comparable b) {
        return lessThanOrEqualValues(((Number) a).floatValue(), ((Number) b).floatValue());
    }

    public boolean containsValue(float value) {
        // NaN fails both comparisons, so it is never contained.
        return value >= start && value <= endInclusive;
    }

    public Float getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public Float getStart() {
        return Float.valueOf(this.start);
    }

    public boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            // Bounds are compared only when at least one side is non-empty, so two empty ranges
            // are equal whatever their bounds, e.g. 5..1 equals 3..0.
            if (!isEmpty() || !((FloatRange) obj).isEmpty()) {
                FloatRange floatRange = (FloatRange) obj;
                if (this.start != floatRange.start || this.endInclusive != floatRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to the same constant, matching equals, which treats all
            // empty ranges as equal.
            return -1;
        }
        return (Float.hashCode(this.start) * 31) + Float.hashCode(this.endInclusive);
    }

    public boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public boolean lessThanOrEqualValues(float a, float b) {
        return a <= b;
    }
}
