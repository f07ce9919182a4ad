package mlkit.logging;

import transport.PayloadTransformer;

public final class ProtoBytesTransformer implements PayloadTransformer {
	public ProtoBytesTransformer() {
	}

	@Override
	public final Object apply(final Object o) {
		// The payload must already be a byte[]; anything else throws ClassCastException. No
		// encoding happens here.
		return (byte[]) o;
	}
}
