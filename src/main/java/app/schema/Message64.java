/*
 * Empty abstract type; SchemaConfigurator maps it to Message64Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message64 {
}
