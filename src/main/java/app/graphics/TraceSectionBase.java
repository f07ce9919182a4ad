package app.graphics;

/**
 * Declares no members of its own; everything comes from compat.FragmentManagerCompat.
 */
public abstract class TraceSectionBase extends compat.FragmentManagerCompat {}
