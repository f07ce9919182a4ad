/*
 * Creates one shared SelfieSegmenterFactory on first use under the class lock, then returns the
 * MetricsLogger that the factory yields for the given options.
 */
package app.bounds;

public abstract class SelfieSegmenterProvider {
    public static SelfieSegmenterFactory factory;

    public static synchronized MetricsLogger getSegmenter(SegmentationOptions segmentationOptions) {
        if (factory == null) {
            factory = new SelfieSegmenterFactory(null);
        }
        return (MetricsLogger) factory.get(segmentationOptions);
    }

    public static synchronized MetricsLogger getSelfieSegmenter(String str) {
        return getSegmenter(SegmentationOptions.create("segmentation-selfie").build());
    }
}
