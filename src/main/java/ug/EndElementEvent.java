/*
 * XML end-element event exposing the element's qualified name and namespace declarations.
 */
package ug;

import java.util.Iterator;

import rg.QName;

public interface EndElementEvent extends XmlEvent {
    QName getName();

    Iterator getNamespaces();
}
