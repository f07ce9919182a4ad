/*
 * Empty abstract type; SchemaConfigurator maps it to Message49Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message49 {
}
