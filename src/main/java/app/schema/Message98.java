/*
 * Empty abstract type; SchemaConfigurator maps it to Message98Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message98 {
}
