/*
 * XML document type event giving its declaration text and an entity list.
 */
package ug;

import java.util.List;

public interface DocumentTypeEvent extends XmlEvent {
    String getDocumentTypeDeclaration();

    List getEntities();
}
