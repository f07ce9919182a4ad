/*
 * Immutable holder of one Float, copied from a ScaleBuilder at construction; it stays null if
 * setScale was never called.
 */
package app.schema;

public final class Scale {
  public final Float scale;

  public Scale(ScaleBuilder scaleBuilder, ScaleBuildTag tag) {
    this.scale = ScaleBuilder.getScale(scaleBuilder);
  }

  public final Float getScale() {
    return this.scale;
  }
}
