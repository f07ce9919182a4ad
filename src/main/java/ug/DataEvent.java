/*
 * XML event that carries character data as a single string.
 */
package ug;

public interface DataEvent extends XmlEvent {
    String getData();
}
