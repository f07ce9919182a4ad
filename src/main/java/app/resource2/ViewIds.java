/*
 * Holds one integer constant used as a view identifier.
 */
package app.resource2;

public abstract class ViewIds {
    public static final int viewId = 2131362905;
}
