/*
 * Empty abstract type; SchemaConfigurator maps it to ModelConfigAdapter.INSTANCE.
 */
package app.schema;

public abstract class ModelConfig {
}
