/*
 * Collects the logging components for one options value; a TransportLoggingComponent is added only
 * when Firelog is enabled, otherwise the list stays empty.
 */
package mlkit.logging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LoggingSinkList implements LoggingComponent {
	public final List sinks;

	public LoggingSinkList(Context context, LoggingOptions options) {
		this.sinks = new ArrayList();
		if (options.isEnableFirelog()) {
			sinks.add(new TransportLoggingComponent(context, options));
		}
	}
}
