package mlkit.logging;

/**
 * Empty marker type for the options constructor; callers pass null for it.
 */
public abstract class ConstructorMarker {
}
