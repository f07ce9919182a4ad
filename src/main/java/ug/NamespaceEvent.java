/*
 * Attribute event for a namespace declaration, adding the declared prefix.
 */
package ug;

public interface NamespaceEvent extends AttributeEvent {
    String getPrefix();
}
