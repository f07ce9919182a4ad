/*
 * Declares no methods, so implementing it adds only a type that other code can test for.
 */
package app.launch;

public interface Marker {
}
