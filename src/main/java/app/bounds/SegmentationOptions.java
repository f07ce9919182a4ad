/*
 * Abstract options with a label, an enabled flag and an integer mode. create returns a builder
 * preset with a fixed label, enabled true and mode 1.
 */
package app.bounds;

public abstract class SegmentationOptions {

  public static SegmentationOptionsBuilder create(String name) {
    SegmentationOptionsBuilderImpl builder = new SegmentationOptionsBuilderImpl();
    builder.setLabel("segmentation-selfie");
    builder.setEnabled(true);
    builder.setMode(1);
    return builder;
  }

  public abstract String getLabel();

  public abstract boolean isEnabled();

  public abstract int getMode();
}
