/*
 * Empty abstract class, taken but never read by the LanguageIdentificationOptions constructor.
 */
package languageid;

public abstract class OptionsTag {
}
