/*
 * Mutable builder whose setScale chains and whose build passes the builder itself to Scale, which
 * reads the value back through getScale.
 */
package app.schema;

public final class ScaleBuilder {
  public Float scale;

  public static Float getScale(ScaleBuilder scaleBuilder) {
    return scaleBuilder.scale;
  }

  public final ScaleBuilder setScale(Float scale) {
    this.scale = scale;
    return this;
  }

  public final Scale build() {
    return new Scale(this, null);
  }
}
