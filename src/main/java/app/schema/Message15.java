/*
 * Empty abstract type; SchemaConfigurator maps it to Message15Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message15 {
}
