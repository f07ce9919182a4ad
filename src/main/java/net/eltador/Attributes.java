/*
 * Immutable holder for an optional Range, created through AttributesBuilder; DEFAULT is a build
 * with nothing set.
 */
package net.eltador;

public final class Attributes {

  public static final AttributesBuilder newBuilder() {
    return new AttributesBuilder();
  }
  public final Range range;
  public final Range getRange() {
    return range;
  }

  public Attributes(
      Range range
  ) {
    this.range = range;
  }
  public static final Attributes DEFAULT = Attributes.newBuilder().build();
  public static final class AttributesBuilder {
    /**
     * Starts null, so build() without setRange yields a null range rather than Range.DEFAULT.
     */
    public Range range = null;

    public AttributesBuilder() {
      super();
    }

    public Attributes build() {
      return new Attributes(
          range
      );
    }

    public AttributesBuilder setRange(Range range) {
      this.range = range;
      return this;
    }

  }
}
