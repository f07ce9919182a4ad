/*
 * XML entity reference event, identified only by its name.
 */
package ug;

public interface EntityReferenceEvent extends XmlEvent {
    String getName();
}
