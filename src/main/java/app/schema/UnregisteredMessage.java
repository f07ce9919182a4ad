/*
 * Empty abstract type; SchemaConfigurator has no register call for it.
 */
package app.schema;

public abstract class UnregisteredMessage {
}
