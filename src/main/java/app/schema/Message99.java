/*
 * Empty abstract type; SchemaConfigurator maps it to Message99Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message99 {
}
