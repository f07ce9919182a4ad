/*
 * Empty abstract type; SchemaConfigurator maps it to ModelSchema.INSTANCE.
 */
package app.schema;

public abstract class Model {
}
