/*
 * Empty abstract type; SchemaConfigurator maps it to Message55Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message55 {
}
