/*
 * Gathers the five parts of an inference log event through chained setters and passes itself to
 * the InferenceLogEvent constructor in build. Each setter stores a reference and returns this, so
 * calls may come in any order, may repeat with the last value winning, or may be skipped, which
 * leaves that field null. The static getters read a builder's fields and take the builder as an
 * argument.
 */
package app.bounds;

public final class InferenceLogEventBuilder {
  public CommonLogEvent commonLogEvent;
  public ModelInfo modelInfo;
  public ImageInfo imageInfo;
  public InferenceEvent inferenceEvent;
  public DetectorOptions detectorOptions;

  /**
   * Returns null if setCommonLogEvent was never called.
   */
  public static CommonLogEvent getCommonLogEvent(InferenceLogEventBuilder builder) {
    return builder.commonLogEvent;
  }

  public static ModelInfo getModelInfo(InferenceLogEventBuilder builder) {
    return builder.modelInfo;
  }

  public static ImageInfo getImageInfo(InferenceLogEventBuilder builder) {
    return builder.imageInfo;
  }

  public static InferenceEvent getInferenceEvent(InferenceLogEventBuilder builder) {
    return builder.inferenceEvent;
  }

  public static DetectorOptions getDetectorOptions(InferenceLogEventBuilder builder) {
    return builder.detectorOptions;
  }

  public InferenceLogEventBuilder setCommonLogEvent(CommonLogEvent commonLogEvent) {
    this.commonLogEvent = commonLogEvent;
    return this;
  }

  public InferenceLogEventBuilder setModelInfo(ModelInfo modelInfo) {
    this.modelInfo = modelInfo;
    return this;
  }

  public InferenceLogEventBuilder setImageInfo(ImageInfo imageInfo) {
    this.imageInfo = imageInfo;
    return this;
  }

  public InferenceLogEventBuilder setInferenceEvent(InferenceEvent inferenceEvent) {
    this.inferenceEvent = inferenceEvent;
    return this;
  }

  public InferenceLogEventBuilder setDetectorOptions(DetectorOptions detectorOptions) {
    this.detectorOptions = detectorOptions;
    return this;
  }

  /**
   * Nothing is checked here, so parts that were never set reach the constructor as null; each call
   * creates a new InferenceLogEvent.
   */
  public InferenceLogEvent build() {
    return new InferenceLogEvent(this, null);
  }
}
