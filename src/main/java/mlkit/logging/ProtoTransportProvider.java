package mlkit.logging;

import app.callback.DataResult;
import transport.EventTransportFactory;
import transport.PayloadEncoding;

public final class ProtoTransportProvider implements DataResult {
	public final EventTransportFactory transportFactory;

	public ProtoTransportProvider(final EventTransportFactory transportFactory) {
		this.transportFactory = transportFactory;
	}

	@Override
	public final Object get() {
		return this.transportFactory.createTransport(
				"FIREBASE_ML_SDK",
				byte[].class,
				PayloadEncoding.of("proto"),
				new ProtoBytesTransformer());
	}
}
