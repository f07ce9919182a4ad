/*
 * Empty abstract type; SchemaConfigurator maps it to Message94Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message94 {
}
