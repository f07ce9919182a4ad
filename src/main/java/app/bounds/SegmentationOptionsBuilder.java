/*
 * Abstract builder that sets the mode and enabled flag of SegmentationOptions and produces the
 * finished options with build.
 */
package app.bounds;

public abstract class SegmentationOptionsBuilder {

  public abstract SegmentationOptionsBuilder setMode(int mode);

  public abstract SegmentationOptionsBuilder setEnabled(boolean enabled);

  public abstract SegmentationOptions build();
}
