/*
 * Immutable snapshot of a timestamp, a kind and an enabled flag, each copied once from a
 * ValueBuilder. Any field left unset on the builder stays null here, and a timestamp that went
 * through setTimestampMicros is never negative.
 */
package app.schema;

public final class Value {
  public final Long timestampMicros;
  public final ValueKind kind;
  public final Boolean enabled;

  public Value(ValueBuilder valueBuilder, ValueBuildTag tag) {
    this.timestampMicros = ValueBuilder.getTimestampMicros(valueBuilder);
    this.kind = ValueBuilder.getKind(valueBuilder);
    this.enabled = ValueBuilder.getEnabled(valueBuilder);
  }

  public final ValueKind getKind() {
    return this.kind;
  }

  public final Boolean getEnabled() {
    return this.enabled;
  }

  public final Long getTimestampMicros() {
    return this.timestampMicros;
  }
}
