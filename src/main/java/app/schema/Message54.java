/*
 * Empty abstract type; SchemaConfigurator maps it to Message54Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message54 {
}
