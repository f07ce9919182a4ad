/*
 * Read-only XML attribute event: qualified name, value, DTD type, and whether it was specified.
 */
package ug;

import rg.QName;

public interface AttributeEvent extends XmlEvent {
    String getDTDType();

    QName getName();

    String getValue();

    boolean isSpecified();
}
