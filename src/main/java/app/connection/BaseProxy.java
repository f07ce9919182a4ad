/*
 * Empty abstract base type with no members or behavior.
 */
package app.connection;

public abstract class BaseProxy {
}
