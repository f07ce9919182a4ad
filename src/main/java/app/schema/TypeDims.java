/*
 * Empty abstract type; SchemaConfigurator maps it to TypeDimsSchema.INSTANCE.
 */
package app.schema;

public abstract class TypeDims {
}
