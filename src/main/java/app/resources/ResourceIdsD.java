/*
 * A single static final int constant, inlined at compile time.
 */
package app.resources;

public abstract class ResourceIdsD {

	public final static int firstId = 0x7F1404AF;
}
