/*
 * Empty abstract type; SchemaConfigurator maps it to InferenceRequestAdapter.INSTANCE.
 */
package app.schema;

public abstract class InferenceRequest {
}
