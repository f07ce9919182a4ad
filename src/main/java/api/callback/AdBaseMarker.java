/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package api.callback;

public abstract class AdBaseMarker {
}
