package mlkit.logging;

import android.content.Context;

import app.callback.DataResult;
import backend.CloudBackendDestination;
import lazy.LazyProvider;
import runtime.TransportRuntimeHolder;
import transport.EventTransportFactory;
import transport.PayloadEncoding;

public final class TransportLoggingComponent implements LoggingComponent {
	public final DataResult protoSender;
	public final LoggingOptions options;
	/**
	 * Stays null when the destination does not support JSON, so readers must check it before use.
	 */
	public DataResult jsonSender;

	public TransportLoggingComponent(final Context context, final LoggingOptions options) {
		this.options = options;
		final CloudBackendDestination destination = CloudBackendDestination.INSTANCE;
		// The runtime is initialized with the context before getInstance() is called on the next
		// line.
		TransportRuntimeHolder.initialize(context);
		final EventTransportFactory transportFactory = TransportRuntimeHolder.getInstance().newFactory(destination);
		if (destination.getSupportedEncodings().contains(PayloadEncoding.of("json"))) {
			this.jsonSender = new LazyProvider(new JsonTransportProvider(transportFactory));
		}
		// Always present, unlike jsonSender, so proto is the encoding every destination here
		// receives.
		this.protoSender = new LazyProvider(new ProtoTransportProvider(transportFactory));
	}
}
