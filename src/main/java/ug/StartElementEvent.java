/*
 * XML start-element event: qualified name, attribute and namespace iterators, and the namespace
 * context in scope.
 */
package ug;

import java.util.Iterator;

import rg.NamespaceContext;
import rg.QName;

public interface StartElementEvent extends XmlEvent {
    Iterator getAttributes();

    QName getName();

    NamespaceContext getNamespaceContext();

    Iterator getNamespaces();
}
