/*
 * Declares a single callback, onEvent, which takes no arguments and returns nothing.
 */
package ads;

public interface Listener {
	void onEvent();
}
