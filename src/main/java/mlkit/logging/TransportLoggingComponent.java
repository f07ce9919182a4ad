/*
 * Sets up the datatransport runtime for the CCT destination and prepares lazily resolved senders
 * for the FIREBASE_ML_SDK stream: a proto sender always, a JSON sender only when the destination
 * supports JSON encoding.
 */
package mlkit.logging;

import android.content.Context;

import app.callback.DataResult;
import com.google.android.datatransport.cct.CCTDestination;
import lazy.LazyProvider;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.Encoding;

public final class TransportLoggingComponent implements LoggingComponent {
	public final DataResult protoSender;
	public final LoggingOptions options;
	/**
	 * Stays null when the destination lacks JSON encoding, so anything reading it must check for
	 * null.
	 */
	public DataResult jsonSender;

	public TransportLoggingComponent(final Context context, final LoggingOptions options) {
		this.options = options;
		final CCTDestination destination = CCTDestination.INSTANCE;
		// The runtime must be initialized with the context before getInstance is used to build the
		// factory.
		TransportRuntime.initialize(context);
		final TransportFactory transportFactory = TransportRuntime.getInstance().newFactory(destination);
		if (destination.getSupportedEncodings().contains(Encoding.of("json"))) {
			this.jsonSender = new LazyProvider(new JsonTransportProvider(transportFactory));
		}
		this.protoSender = new LazyProvider(new ProtoTransportProvider(transportFactory));
	}
}
