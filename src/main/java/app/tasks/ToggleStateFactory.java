/*
 * Creates a new ToggleState on each call, each starting disabled.
 */
package app.tasks;

public abstract class ToggleStateFactory {
    public static final ToggleState create() {
        return new ToggleState();
    }
}
