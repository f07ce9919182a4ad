/*
 * Empty abstract type; SchemaConfigurator maps it to Message50Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message50 {
}
