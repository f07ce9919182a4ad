/*
 * Single callback through which a built vision detector is handed on to be handled.
 */
package app.schema2;

public interface DetectionStep {

    void process(VisionDetector detector);

}
