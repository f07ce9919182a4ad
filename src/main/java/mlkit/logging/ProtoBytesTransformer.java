/*
 * Transport transformer that passes each payload through unchanged, cast to a byte array.
 */
package mlkit.logging;

import com.google.android.datatransport.Transformer;

public final class ProtoBytesTransformer implements Transformer {
	public ProtoBytesTransformer() {
	}

	@Override
	public final Object apply(final Object o) {
		return (byte[]) o;
	}
}
