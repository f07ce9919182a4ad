/*
 * Declares an empty marker interface with no methods to implement.
 */
package ads;

public interface AdMarker {
}
