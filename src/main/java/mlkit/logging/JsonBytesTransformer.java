package mlkit.logging;

import transport.PayloadTransformer;

public final class JsonBytesTransformer implements PayloadTransformer {
	public JsonBytesTransformer() {
	}

	public final Object apply(final Object o) {
		// Passes the byte[] through unchanged; any other payload type throws ClassCastException.
		return (byte[]) o;
	}
}
