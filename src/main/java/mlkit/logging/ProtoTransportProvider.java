/*
 * Supplies a transport from the stored factory for the FIREBASE_ML_SDK stream, sending byte arrays
 * with proto encoding through ProtoBytesTransformer, which leaves them unchanged. Each get call
 * asks the factory again.
 */
package mlkit.logging;

import app.callback.DataResult;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.Encoding;

public final class ProtoTransportProvider implements DataResult {
	public final TransportFactory transportFactory;

	public ProtoTransportProvider(final TransportFactory transportFactory) {
		this.transportFactory = transportFactory;
	}

	@Override
	public final Object get() {
		return this.transportFactory.getTransport(
				"FIREBASE_ML_SDK",
				byte[].class,
				Encoding.of("proto"),
				new ProtoBytesTransformer());
	}
}
