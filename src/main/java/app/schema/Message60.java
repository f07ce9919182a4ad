/*
 * Empty abstract type; SchemaConfigurator maps it to Message60Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message60 {
}
