/*
 * Empty abstract type; SchemaConfigurator maps it to Message109Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message109 {
}
