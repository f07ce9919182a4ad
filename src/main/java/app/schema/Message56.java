/*
 * Empty abstract type; SchemaConfigurator maps it to Message56Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message56 {
}
