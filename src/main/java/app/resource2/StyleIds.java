/*
 * Holds one integer constant used as a style identifier.
 */
package app.resource2;

public abstract class StyleIds {
    public static final int styleId = 2131952865;
}
