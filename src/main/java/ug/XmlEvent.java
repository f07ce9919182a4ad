/*
 * Contract shared by XML events: a numeric type, a source location, views as the three main
 * subtypes, and writing itself to a Writer.
 */
package ug;

import java.io.Writer;

import tg.Location;

public interface XmlEvent {
    DataEvent asCharacters();

    EndElementEvent asEndElement();

    StartElementEvent asStartElement();

    int getEventType();

    Location getLocation();

    void writeAsEncodedUnicode(Writer writer);
}
