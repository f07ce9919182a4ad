/*
 * Empty abstract type; SchemaConfigurator maps it to OptionsErrorSchema.INSTANCE.
 */
package app.schema;

public abstract class OptionsError {
}
