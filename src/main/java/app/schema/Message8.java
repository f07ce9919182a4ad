/*
 * Empty abstract type; SchemaConfigurator maps it to Message8Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message8 {
}
