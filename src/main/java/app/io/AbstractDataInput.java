/*
 * Gives a ReadableStream base with no-op mark and close, no mark or reset support, and a
 * bounds-checked big-endian int read.
 */
package app.io;

public abstract class AbstractDataInput implements ReadableStream {

	@Override
	public void mark() {}

	@Override
	public void close() {}

	@Override
	public boolean markSupported() { return false; }

	@Override
	public void reset() {
		throw new UnsupportedOperationException();
	}

	// Throws if fewer than nbBytes bytes are left to read.
	public final void ensureAvailable(int nbBytes){
		if(readableBytes() < nbBytes) throw new IndexOutOfBoundsException();
	}

	public final int readInt() {
		ensureAvailable(4);
		// Operands run left to right, so bytes 01 02 03 04 form 0x01020304.
		return (readUnsignedByte() << 24)
				| (readUnsignedByte() << 16)
				| (readUnsignedByte() << 8)
				| (readUnsignedByte());
	}

}
