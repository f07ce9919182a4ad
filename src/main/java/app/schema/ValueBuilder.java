/*
 * Mutable builder for Value whose chained setters fill public fields. build hands this builder to
 * the Value constructor, which reads those fields back through the static getters. Fields assigned
 * directly bypass the sign masking in setTimestampMicros.
 */
package app.schema;

public final class ValueBuilder {
  public Long timestampMicros;
  public ValueKind kind;
  public Boolean enabled;

  public static ValueKind getKind(ValueBuilder valueBuilder) {
    return valueBuilder.kind;
  }

  public static Boolean getEnabled(ValueBuilder valueBuilder) {
    return valueBuilder.enabled;
  }

  public static Long getTimestampMicros(ValueBuilder valueBuilder) {
    return valueBuilder.timestampMicros;
  }

  /**
   * Example: -1 becomes 9223372036854775807 and Long.MIN_VALUE becomes 0, while non-negative
   * inputs pass through unchanged; a null argument throws NullPointerException when it is unboxed
   * for the mask.
   */
  public final ValueBuilder setTimestampMicros(Long timestampMicros) {
    // clear the sign bit so the stored value is never negative
    this.timestampMicros = timestampMicros & 9223372036854775807L;
    return this;
  }

  public final ValueBuilder setKind(ValueKind kind) {
    this.kind = kind;
    return this;
  }

  public final ValueBuilder setEnabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public final Value build() {
    return new Value(this, null);
  }
}
