package mlkit.logging;

import app.callback.DataResult;
import transport.EventTransportFactory;
import transport.PayloadEncoding;

public final class JsonTransportProvider implements DataResult {
	public final EventTransportFactory transportFactory;

	public JsonTransportProvider(final EventTransportFactory transportFactory) {
		this.transportFactory = transportFactory;
	}

	@Override
	public final Object get() {
		return this.transportFactory.createTransport(
				"FIREBASE_ML_SDK",
				byte[].class,
				PayloadEncoding.of("json"),
				new JsonBytesTransformer());
	}
}
