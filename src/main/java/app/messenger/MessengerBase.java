/*
 * Empty abstract base class with no members or behavior.
 */
package app.messenger;

public abstract class MessengerBase {
}
