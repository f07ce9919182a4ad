/*
 * Declares a single switch reporting whether measurement is enabled.
 */
package app.measurement;

public interface MeasurementFlag {
    boolean isEnabled();
}
