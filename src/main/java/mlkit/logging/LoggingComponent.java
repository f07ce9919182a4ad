/*
 * Marker interface with no methods, implemented by LoggingSinkList and TransportLoggingComponent.
 */
package mlkit.logging;

public interface LoggingComponent {
}
