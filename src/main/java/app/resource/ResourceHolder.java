/*
 * Declares an empty abstract class with no members.
 */
package app.resource;

public abstract class ResourceHolder {

}
