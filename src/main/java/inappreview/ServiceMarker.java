/*
 * Empty marker interface with no methods to implement.
 */
package inappreview;

public interface ServiceMarker {
}
