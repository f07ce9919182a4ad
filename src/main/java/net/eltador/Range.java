/*
 * Immutable pair of long start and end values built through RangeBuilder, both 0 unless set, which
 * is what DEFAULT holds.
 */
package net.eltador;

public final class Range {

  public static final RangeBuilder newBuilder() {
    return new RangeBuilder();
  }
  public final long start;
  public final long getStart() {
    return start;
  }

  public final long end;
  public final long getEnd() {
    return end;
  }

  public Range(
      long start,
      long end
  ) {
    // No ordering check is made, so start 10 with end 5 is stored exactly as given.
    this.start = start;
    this.end = end;
  }
  public static final Range DEFAULT = Range.newBuilder().build();
  public static final class RangeBuilder {
    public long start = 0L;
    public long end = 0L;

    public RangeBuilder() {
      super();
    }

    public Range build() {
      return new Range(
          start,
          end
      );
    }

    public RangeBuilder setStart(long start) {
      this.start = start;
      return this;
    }

    public RangeBuilder setEnd(long end) {
      this.end = end;
      return this;
    }

  }
}
