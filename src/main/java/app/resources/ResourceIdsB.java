/*
 * Two static final int constants, inlined wherever they are read.
 */
package app.resources;

public abstract class ResourceIdsB {

	public final static int bufferLimit = 0x7F0A007C;
	public final static int secondId = 0x7F0A00D7;
}
