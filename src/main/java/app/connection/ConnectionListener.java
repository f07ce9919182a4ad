package app.connection;

/**
 * Marker interface with no methods. ServiceConnector implements it.
 */
public interface ConnectionListener {
}
