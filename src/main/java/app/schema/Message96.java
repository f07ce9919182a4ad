/*
 * Empty abstract type; SchemaConfigurator maps it to Message96Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message96 {
}
