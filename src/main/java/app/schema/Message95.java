/*
 * Empty abstract type; SchemaConfigurator maps it to Message95Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message95 {
}
