/*
 * Empty abstract type; SchemaConfigurator maps it to Message51Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message51 {
}
