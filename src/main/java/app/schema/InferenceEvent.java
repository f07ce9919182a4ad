/*
 * Empty abstract type; SchemaConfigurator maps it to InferenceEventAdapter.INSTANCE.
 */
package app.schema;

public abstract class InferenceEvent {
}
