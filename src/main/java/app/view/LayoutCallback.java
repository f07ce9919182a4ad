/*
 * Declares a layout hook that takes a maximum width and height plus transition and debug flags,
 * along with a gravity getter.
 */
package app.view;

public interface LayoutCallback {
    void applyLayout(int maxW, int maxH, boolean inTransition, boolean debug);

    int getGravity();
}
