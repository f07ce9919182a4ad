/*
 * Empty abstract type; SchemaConfigurator maps it to Message97Encoder.INSTANCE.
 */
package app.schema;

public abstract class Message97 {
}
