/*
 * Detector contract: it takes a frame and a request, reports its model name, and returns encoded
 * bytes chosen by type and tracking flag.
 */
package app.schema2;

public interface VisionDetector {

    VisionDetector setFrame(ImageFrame frame);

    byte[] encode(int type, boolean hasTracking);

    VisionDetector setRequest(DetectionRequest request);

    String getModelName();

}
