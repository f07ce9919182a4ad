/*
 * Token is an empty interface that declares no methods for implementers to supply.
 */
package app.events;

public interface Token {
}
