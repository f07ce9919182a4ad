/*
 * Empty abstract base with no members, so subclasses inherit nothing from it.
 */
package inappreview;

public abstract class ReviewManagerBase {
}
