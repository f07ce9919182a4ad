/*
 * Empty abstract type; SchemaConfigurator maps it to InferenceLogSchema.INSTANCE.
 */
package app.schema;

public abstract class InferenceLog {
}
