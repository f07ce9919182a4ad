/*
 * Empty abstract type; SchemaConfigurator maps it to Message106Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message106 {
}
