/*
 * XML event that carries text content as a string.
 */
package ug;

public interface TextEvent extends XmlEvent {
    String getText();
}
