/*
 * Holds two int constants, inlined at compile time into callers.
 */
package app.resources;

public abstract class ResourceIdsC {

	public final static int firstId = 0x7F0D0003;
	public final static int secondId = 0x7F0D0006;
}
