/*
 * Holds two int constants, which compile-time inlining copies into callers.
 */
package app.resources;

public abstract class ResourceIdsA {

	public final static int firstId = 0x7F060003;
	public final static int secondId = 0x7F060004;
}
