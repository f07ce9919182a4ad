/*
 * XML notation event giving its name and its notation name.
 */
package ug;

public interface NotationEvent extends XmlEvent {
    String getName();

    String getNotationName();
}
