/*
 * Empty abstract class that declares no members, so subclasses gain no behavior.
 */
package api.core;

public abstract class ClientSupport {

}
