/*
 * Empty abstract type; SchemaConfigurator maps it to Message53Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message53 {
}
