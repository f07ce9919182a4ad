package app.graphics;

/**
 * Declares no members of its own; everything comes from androidx.fragment.app.FragmentActivity.
 */
public abstract class TraceSectionBase extends androidx.fragment.app.FragmentActivity {}
