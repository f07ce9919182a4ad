/*
 * Empty abstract type; SchemaConfigurator maps it to Message52Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message52 {
}
