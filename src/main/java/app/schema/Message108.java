/*
 * Empty abstract type; SchemaConfigurator maps it to Message108Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message108 {
}
