/*
 * Subtype of XmlEvent that adds no members of its own.
 */
package ug;

public interface MarkerEvent extends XmlEvent {
}
