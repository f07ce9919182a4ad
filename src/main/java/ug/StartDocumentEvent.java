/*
 * XML start-of-document event reporting the version and character encoding scheme.
 */
package ug;

public interface StartDocumentEvent extends XmlEvent {
    String getCharacterEncodingScheme();

    String getVersion();
}
